/*
 * Builds a share card whose child views (user image, template background, text boxes, achievement
 * rows and QR code) are placed from a ShareCustomTemplateModel drawn in 305 by 505 design units.
 * onMeasure or updateScale turns the available space into the scale field, and refreshLayout
 * converts every template coordinate through scaledPx, loads images, fills text and starts QR
 * generation on a new thread. ShareLayoutHandler puts the QR bitmap on screen when it gets message
 * 1. showEditMode and showTextMode switch between the editable and final states, and both save
 * methods switch to the final state before drawing the view into a bitmap. All setters must run
 * before refreshLayout, which reads their values.
 */
package com.belvoro.player.widget.sharecustom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.alibaba.fastjson.JSONReader;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.model.ShareCustomTemplateModel;
import com.belvoro.player.model.ShareMovieWordModel;
import com.belvoro.player.model.UserShareDataModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShareAwardLayout extends RelativeLayout {

    /**
     * 分享类型
     */
    private boolean shareMovie = false;
    /**
     * 是否自定义操作
     */
    private boolean customModel = false;
    /**
     * 电影分类id（用于默认话语）
     */
    private int categoryId;

    /**
     * Shows the user's share image at the canvas frame from the template; refreshLayout loads it
     * only in some combinations of shareMovie, template custom flag and customModel.
     */
    ImageView canvasImage;
    private ImageView templateImage;
    private EditText inputText;
    private TextView changeText;
    private TextView nameText;
    private LinearLayout achieveLayout;
    private ImageView qrcodeImage;
    private String movieName;
    private String shareUrl;
    private String shareImageUrl;
    private ShareCustomTemplateModel templateModel;
    TextView wordText;
    /**
     * Cache of default sentences read from the assets JSON; refreshLayout reads the file only
     * while this list is empty, so later refreshes reuse it.
     */
    List<ShareMovieWordModel> shareWords;
    /**
     * 当前文字索引
     */
    int wordIndex = 0;
    /**
     * Rows for the achievement block; each element becomes one inflated item view in
     * refreshLayout.
     */
    private List<UserShareDataModel> shareDataList;
    /**
     * 模板图片文件夹
     */
    private String templateDir = DirectoryUtil.getDirectory(App.getInstance(), "template", Environment.DIRECTORY_PICTURES);


    /**
     * 二维码控制
     */
    ShareLayoutHandler handler = new ShareLayoutHandler(this);
    /**
     * 二维码图片
     */
    Bitmap previewBitmap;

    /**
     * 适配现实比例
     */
    float scale = 1.0f;

    /**
     * Every constructor calls initView, so the child view fields are set before any other method
     * reads them.
     */
    public ShareAwardLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public ShareCustomTemplateModel getTemplateModel() {
        return templateModel;
    }

    /**
     * Drops a pending message 1 so the handler does not set the QR image on a view that has left
     * the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //图片默认宽比例 305  高比例 505
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // The vertical size subtracts the top and bottom padding.
        // updateScale does the same, so both places keep the same scale.
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // Width the card may take at the full height, and below it the height it needs at the full
        // width. Example with 1080 by 2000 usable pixels: width1 = 2000*305/505 = 1207, height1 =
        // 1080*505/305 = 1788.
        int width1 = (int) (height * 305.0f / 505.0f);
        int height1 = (int) (maxWidth * 505.0f / 305.0f);
        // In the example 1207 > 1080, so width limits: scale = 1080/305 ≈ 3.54 and the height is
        // forced to 1788 exactly. With 1080 by 1500 instead, width1 = 905 fits, height1 = 1788 >
        // 1500, so scale = 1500/505 ≈ 2.97 and the width is forced to 905. If neither branch is
        // taken, scale keeps its previous value.
        if (width1 > maxWidth) {
            //如果宽加上已经大于最大宽度,缩放比例为最大宽度
            scale = maxWidth / 305.0f;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height1, MeasureSpec.EXACTLY);
        } else {
            if (height1 > height) {
                scale = height / 505.0f;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width1, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCustomModel(boolean customModel) {
        this.customModel = customModel;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public void setShareDataModelList(List<UserShareDataModel> shareDataList) {
        this.shareDataList = shareDataList;
    }

    public void setShareImageUrl(String shareImage) {
        this.shareImageUrl = shareImage;
    }

    public void setShareMovie(boolean shareMovie) {
        this.shareMovie = shareMovie;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTemplateModel(ShareCustomTemplateModel templateModel) {
        this.templateModel = templateModel;
    }

    /**
     * 生成二维码
     *
     * @param shareUrl
     */
    private void generateQrcode(String shareUrl) {

        // A new thread is started on every call, so each refreshLayout call starts another QR
        // task.
        AwardQrCodeTask qrCodeTask = new AwardQrCodeTask(this, shareUrl);

        new Thread(qrCodeTask).start();
    }

    /**
     * 显示二维码
     */
    private void showQrcode() {

        // Keeps the QR view as it is until a bitmap exists; ShareLayoutHandler calls this on
        // message 1.
        if (previewBitmap != null) {
            qrcodeImage.setImageBitmap(previewBitmap);
        }
    }

    /**
     * 刷新布局
     */
    public void refreshLayout() {
        // Without a template nothing is positioned. Every size below goes through scaledPx, so the
        // result depends on scale at the time of the call; before any measure or updateScale,
        // scale is 1.0 and template units become raw pixels.
        if (templateModel == null) {
            return;
        }
        //整个布局
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(scaledPx(templateModel.getCanvasWidth()), scaledPx(templateModel.getCanvasHeight()));
        layoutParams.topMargin = scaledPx(templateModel.getCanvasTop());
        layoutParams.leftMargin = scaledPx(templateModel.getCanvasLeft());
        canvasImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        canvasImage.setLayoutParams(layoutParams);
        //分享视频多种模板状态，自定义并且是获奖分享，只有  shareMovie为true时生效，否则不需要请求
        if (shareMovie && (!templateModel.isCustom() || customModel)) {
            ImageLoader2.display(shareImageUrl, canvasImage, getContext());
        }
        //非电影分享，不是自定义模板，不是自定义模式的图片
        if (!shareMovie && !templateModel.isCustom() && !customModel && !TextUtils.isEmpty(shareImageUrl)) {
            ImageLoader2.display(shareImageUrl, canvasImage, getContext());
        }

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        templateImage.setLayoutParams(layoutParams1);
        //底图模板,分享视频有自定义模板，优先获取，否则获取非自定义模板。
        String templateName = (customModel && shareMovie) ? FileUtil.getFileName(templateModel.getProName()) : FileUtil.getFileName(templateModel.getPlaceholderName());
        File file = new File(templateDir, templateName);
        //文件存在并且是个文件的时候
        if (file.exists() && file.isFile()) {
            Glide.with(getContext()).load(file).into(templateImage);
        } else {
            //加载默认图片
            String name = templateName.substring(0, templateName.lastIndexOf("."));
            int id = getResources().getIdentifier(name, "mipmap", getContext().getPackageName());
            if (id != 0) {
                templateImage.setImageResource(id);
            } else {
                ToastUtils.show("图片模板不存在！");
            }
        }

        //自定义模板用户输入框，分享电影有自定义输入框
        if (templateModel.isCustom() && customModel && shareMovie) {
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(scaledPx(templateModel.getInputFrameWidth()), scaledPx(templateModel.getInputFrameHeight()));
            layoutParams2.leftMargin = scaledPx(templateModel.getInputFrameLeft());
            layoutParams2.topMargin = scaledPx(templateModel.getInputFrameTop());
            inputText.setLayoutParams(layoutParams2);
            inputText.setTextColor(Color.parseColor(templateModel.getInputTextColor()));
            inputText.setTextSize(14);
            inputText.setHint("说点什么吧~");


            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(Color.parseColor(templateModel.getInputBackgroundColor()));
            gradientDrawable.setStroke(templateModel.getInputBorderWidth(), Color.parseColor(templateModel.getInputBorderColor()));

            inputText.setBackground(gradientDrawable);
        } else {
            inputText.setVisibility(GONE);
        }

        //默认模板组件,分享电影非自定义才进入，分享非电影的没有这个变量,因此不做限制，这个参数只用于分享电影
        if (!templateModel.isCustom() && shareMovie) {
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(scaledPx(templateModel.getChangeFrameWidth()), scaledPx(templateModel.getChangeFrameHeight()));
            layoutParams2.leftMargin = scaledPx(templateModel.getChangeFrameLeft());
            layoutParams2.topMargin = scaledPx(templateModel.getChangeFrameTop());
            changeText.setLayoutParams(layoutParams2);
            changeText.setTextColor(0xFF222222);
            changeText.setTextSize(12);
            changeText.setText("换一句");

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(0xFFFFFFFF);
            gradientDrawable.setCornerRadius(DensityUtils.dp2px(getContext(), 10));
            changeText.setGravity(Gravity.CENTER);
            changeText.setBackground(gradientDrawable);
            changeText.setOnClickListener(new AwardWordClickListener(this));
        } else {
            changeText.setVisibility(GONE);
        }


        //电影分享，所有模板都要获取文字框
        if (shareMovie) {
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(scaledPx(templateModel.getTextFrameWidth()), scaledPx(templateModel.getTextFrameHeight()));
            layoutParams2.leftMargin = scaledPx(templateModel.getTextFrameLeft());
            layoutParams2.topMargin = scaledPx(templateModel.getTextFrameTop());
            wordText.setLayoutParams(layoutParams2);
            wordText.setTextColor(Color.parseColor(templateModel.getTextColor()));
            wordText.setGravity(Gravity.CENTER);
            // Uniform auto-size lets the 26sp text shrink to fit the scaled text frame.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(wordText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            wordText.setTextSize(26);
            ViewUtils.setBold(wordText);
            //若果不是自定义模板，则设置默认文字。用户文字由EditText更新显示
            if (!templateModel.isCustom()) {
                // The JSON array is read element by element into ShareMovieWordModel objects. If
                // an IOException is thrown, only its stack trace is printed, and shareWords keeps
                // whatever was read up to that point.
                if (ListUtils.isEmpty(shareWords)) {
                    try {
                        InputStream inputStream = getContext().getAssets().open("share_movie_default_word.json");
                        JSONReader jsonReader = new JSONReader(new InputStreamReader(inputStream));
                        jsonReader.startArray();
                        shareWords = new ArrayList<>();
                        while (jsonReader.hasNext()) {
                            shareWords.add(jsonReader.readObject(ShareMovieWordModel.class));
                        }
                        jsonReader.endArray();
                        jsonReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (ListUtils.isNotEmpty(shareWords)) {
                    // Picks the first sentence whose categoryId matches, else the first one.
                    // Example: category ids [0, 5, 7] with categoryId 7 give wordIndex 2;
                    // categoryId 9 gives 0.
                    wordIndex = 0;
                    for (int i = 0; i < shareWords.size(); i++) {
                        if (shareWords.get(i).getCategoryId() == categoryId) {
                            wordIndex = i;
                            break;
                        }
                    }
                    wordText.setText(shareWords.get(wordIndex).getWord());
                }
            }
        }

        //电影获奖，自定义模板才需要获取电影标题，系统的没有这个位置
        if (shareMovie && templateModel.isCustom()) {
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin = scaledPx(templateModel.getNameFrameTop());
            // When left is greater than right, the name aligns to the template image's left edge
            // with a left margin; when smaller, to its right edge with a right margin. When they
            // are equal, no rule is added and only the top margin applies.
            if (templateModel.getNameFrameLeft() > templateModel.getNameFrameRight()) {//这样就是靠左
                layoutParams2.leftMargin = scaledPx(templateModel.getNameFrameLeft());
                layoutParams2.addRule(RelativeLayout.ALIGN_LEFT, R.id.img_template);
            } else if (templateModel.getNameFrameLeft() < templateModel.getNameFrameRight()) {//这样就是靠右
                layoutParams2.rightMargin = scaledPx(templateModel.getNameFrameRight());
                layoutParams2.addRule(RelativeLayout.ALIGN_RIGHT, R.id.img_template);
            }
            nameText.setLayoutParams(layoutParams2);
            nameText.setTextColor(Color.parseColor(templateModel.getNameColor()));
            nameText.setTextSize(14);
            nameText.setText(movieName);
        }


        /*读取成就*/
        achieveLayout.removeAllViews();
        // The vertical style hangs the rows in a column at the parent's right edge, with a divider
        // drawable between items.
        if (templateModel.isVerticalLayout()) {
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin = scaledPx(templateModel.getAchieveTop());
            layoutParams2.rightMargin = scaledPx(templateModel.getAchieveRight());
            layoutParams2.addRule(ALIGN_PARENT_RIGHT);
            achieveLayout.setLayoutParams(layoutParams2);

            achieveLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            achieveLayout.setOrientation(LinearLayout.VERTICAL);
            achieveLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_10dp));

            //成就样式模板
            ShareCustomTemplateModel.AchieveThemeModel themeModel = templateModel.getAchieveTheme();

            // Rows are added only when the template gives a positive achieveTop. With achieveTop
            // at 0, or no share data, the block stays empty. Rows are appended to achieveLayout
            // after its earlier rows have been cleared above.
            if (templateModel.getAchieveTop() > 0 && ListUtils.isNotEmpty(shareDataList)) {
                for (int i = 0; i < shareDataList.size(); i++) {
                    View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_share_item, achieveLayout, false);
                    TextView txtName = layout.findViewById(R.id.txt_name);
                    TextView txtNum = layout.findViewById(R.id.txt_num);
                    TextView txtUnit = layout.findViewById(R.id.txt_unit);
                    UserShareDataModel dataModel = shareDataList.get(i);
                    txtName.setText(dataModel.getTitle());
                    txtNum.setText(dataModel.getNum());
                    txtUnit.setText(dataModel.getUnit());
                    txtName.setTextColor(Color.parseColor(themeModel.getTitleColor()));
                    txtName.setTextSize(themeModel.getTitleFontSize());
                    txtNum.setTextColor(Color.parseColor(themeModel.getNumColor()));
                    txtNum.setTextSize(themeModel.getNumFontSize());
                    txtUnit.setTextColor(Color.parseColor(themeModel.getUnitColor()));
                    txtUnit.setTextSize(themeModel.getUnitFontSize());
                    achieveLayout.addView(layout);
                }
            }
        } else {
            // The horizontal style spans the parent width minus the scaled left and right margins.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.leftMargin = scaledPx(templateModel.getAchieveLeft());
            layoutParams2.topMargin = scaledPx(templateModel.getAchieveTop());
            layoutParams2.rightMargin = scaledPx(templateModel.getAchieveRight());
            achieveLayout.setLayoutParams(layoutParams2);
            //成就样式模板
            ShareCustomTemplateModel.AchieveThemeModel themeModel = templateModel.getAchieveTheme();
            if (templateModel.getAchieveTop() > 0 && ListUtils.isNotEmpty(shareDataList)) {
                for (int i = 0; i < shareDataList.size(); i++) {
                    View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_share_item, achieveLayout, false);
                    TextView txtName = layout.findViewById(R.id.txt_name);
                    TextView txtNum = layout.findViewById(R.id.txt_num);
                    TextView txtUnit = layout.findViewById(R.id.txt_unit);
                    UserShareDataModel dataModel = shareDataList.get(i);
                    txtName.setText(dataModel.getTitle());
                    txtNum.setText(dataModel.getNum());
                    txtUnit.setText(dataModel.getUnit());
                    txtName.setTextColor(Color.parseColor(themeModel.getTitleColor()));
                    txtName.setTextSize(themeModel.getTitleFontSize());
                    txtNum.setTextColor(Color.parseColor(themeModel.getNumColor()));
                    txtNum.setTextSize(themeModel.getNumFontSize());
                    txtUnit.setTextColor(Color.parseColor(themeModel.getUnitColor()));
                    txtUnit.setTextSize(themeModel.getUnitFontSize());
                    // Zero width with weight 1 splits the row's width evenly among the items; with
                    // three rows, each gets one third.
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams3.weight = 1;
                    achieveLayout.addView(layout, layoutParams3);
                }
            }
        }

        /*二维码*/
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(scaledPx(templateModel.getQrcodeWidth()), scaledPx(templateModel.getQrcodeHeight()));
        layoutParams2.leftMargin = scaledPx(templateModel.getQrcodeLeft());
        layoutParams2.topMargin = scaledPx(templateModel.getQrcodeTop());
        qrcodeImage.setLayoutParams(layoutParams2);

        //生成二维码
        generateQrcode(shareUrl);

        LogUtils.d(shareUrl);
        //布局需要二维码加入，重新请求布局
        requestLayout();
    }

    /**
     * 保存为图片
     */
    @Nullable
    public String saveImage() {
        //隐藏操作界面
        showTextMode();
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        try {
            // The file name is IMG_ followed by a yyyyMMdd_HHmmss timestamp and .jpg. The method
            // returns what FileUtil.saveBitmap returns, or null when it throws.
            return FileUtil.saveBitmap(getContext(), bitmap, "IMG_" + TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())) + ".jpg", "share");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inflates view_share_award into this layout and caches its children; the ids used here must
     * exist in that XML or the fields stay null.
     */
    private void initView(Context context, AttributeSet attrs) {
        RelativeLayout.inflate(context, R.layout.view_share_award, this);
        canvasImage = findViewById(R.id.img_canvas);
        templateImage = findViewById(R.id.img_template);
        inputText = findViewById(R.id.edit_text);
        wordText = findViewById(R.id.txt_text);
        changeText = findViewById(R.id.txt_change);
        nameText = findViewById(R.id.txt_name);
        achieveLayout = findViewById(R.id.ll_achieve);
        qrcodeImage = findViewById(R.id.img_qrcode);
    }

    /**
     * 显示用户输入框
     */
    public void showEditMode() {
        // Pairs with showTextMode. In the custom movie case the input box is shown, and wordText
        // is hidden while keeping the current typed text. In the system-template movie case only
        // the change button comes back.
        if (templateModel == null) {
            return;
        }
        //自定义模板并且是视频分享，才有用户评论操作
        if (shareMovie && templateModel.isCustom()) {
            inputText.setVisibility(VISIBLE);
            wordText.setText(inputText.getText());
            wordText.setVisibility(GONE);
        }
        //非自定义模板时，默认模板的"换一句"按钮,分享非电影的时候是没有这个view 的，所以需要判断
        if (shareMovie && !templateModel.isCustom()) {
            changeText.setVisibility(VISIBLE);
        }
    }

    public ShareAwardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 缩放转换后的像素
     *
     * @param number
     * @return
     */
    public int scaledPx(float number) {
        // Truncates toward zero: 100 template units at scale 3.54 give 354 pixels.
        return (int) (number * scale);
    }

    /**
     * 更新比例
     */
    public void updateScale(int maxWidth, int maxHeight) {
        //图片默认宽比例 305  高比例 505
         maxWidth = maxWidth - getPaddingLeft() - getPaddingRight();
         maxHeight = maxHeight - getPaddingTop() - getPaddingBottom();
        //根据最大高度 获取最大宽度
        int  boundsWidth = (int) (maxHeight * 305.0f / 505.0f);
        //根据最大宽度 获取高度
        int boundsHeight = (int) (maxWidth * 505.0f / 305.0f);
        if (boundsWidth > maxWidth) {
            //如果宽加上已经大于最大宽度,缩放比例为最大宽度
            scale = maxWidth / 305.0f;
        } else {
            if (boundsHeight > maxHeight) {
                scale = maxHeight / 505.0f;
            }
        }
    }

    public ShareAwardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 保存为图片路径方式已过时。
     */
    @Deprecated
    public boolean saveImageToPath(String imagePath) {
        //隐藏操作界面
        showTextMode();
        // An empty path returns false without drawing. Otherwise it returns true whenever
        // ImageUtils.save throws nothing.
        if (!TextUtils.isEmpty(imagePath)) {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            draw(canvas);

            try {
                ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.JPEG, true);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 隐藏用户输入框，显示文字
     */
    public void showTextMode() {
        if (templateModel == null) {
            return;
        }
        //自定义模板并且是视频分享，才有用户评论操作
        if (shareMovie && templateModel.isCustom()) {
            inputText.setVisibility(GONE);
            wordText.setText(inputText.getText());
            wordText.setVisibility(VISIBLE);
        }
        //非自定义模板时，默认模板的"换一句"按钮,分享非电影的时候是没有这个view 的，所以需要判断
        if (shareMovie && !templateModel.isCustom()) {
            changeText.setVisibility(GONE);
        }
    }

    /**
     * templateModel must be set before this call. Unlike refreshLayout, it always uses proName for
     * the background and shows no toast when neither the file nor the mipmap exists.
     */
    public void loadShareImage(String url) {
        //加载模板图片
        String templateName = FileUtil.getFileName(templateModel.getProName());
        File file = new File(templateDir, templateName);
        //文件存在并且是个文件的时候
        if (file.exists() && file.isFile()) {
            Glide.with(getContext()).load(file).into(templateImage);
        } else {
            //加载默认图片
            String name = templateName.substring(0, templateName.lastIndexOf("."));
            int id = getResources().getIdentifier(name, "mipmap", getContext().getPackageName());
            if (id != 0) {
                templateImage.setImageResource(id);
            }
        }
        // Downloads the URL into Glide's cache as a file; the result is handed to
        // AwardImageLoadListener with this layout.
        Glide.with(getContext()).asFile().load(url).listener(new AwardImageLoadListener(this)).preload();
    }

    /**
     * 图片控制
     */
    static class ShareLayoutHandler extends Handler {
        /**
         * A weak reference, so a message still in the queue does not keep a removed layout alive;
         * a cleared reference makes handleMessage do nothing.
         */
        private WeakReference<ShareAwardLayout> layoutRef;

        public ShareLayoutHandler(ShareAwardLayout mapBaseActivity) {
            layoutRef = new WeakReference<>(mapBaseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            ShareAwardLayout layout = layoutRef.get();
            if (layout == null) {
                return;
            }
            // Only message code 1 is handled, and it shows previewBitmap in the QR view; other
            // codes are ignored.
            switch (msg.what) {
                case 1:
                    layout.showQrcode();
                    break;
            }
        }
    }
}

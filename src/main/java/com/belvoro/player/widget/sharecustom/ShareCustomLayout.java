/*
 * Compound view that lays out a share card in a 305×505 design space: a user or server image, a
 * template background, an input box or word text with a change button, a movie name, data rows and
 * a QR code. Callers set the template and data through the setters, then call applyTemplate, which
 * converts every template coordinate with scaleToPx at the current scale. For that reason
 * updateScale or a measure pass must already have run. The background comes from a file under
 * savePath, falling back to a mipmap of the same name. The user image and QR code arrive
 * asynchronously through Glide listeners and a worker thread that reports back via a weakly
 * referencing Handler, and the save methods switch to text mode before drawing the whole view into
 * a bitmap.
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
import android.text.InputFilter;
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
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.utils.DensityUtils;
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

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 自定义分享模板视图
 */
public class ShareCustomLayout extends RelativeLayout
{
    /**
     * Package-visible so CustomImageLoadListener and CustomImageSetter can put the downloaded
     * image on it; it also receives the caller's tap listener.
     */
    PhotoView canvasView;
    private ImageView templateImage;
    private EditText inputEdit;
    /**
     * Shared with CustomWordClickListener, which swaps its text; the mode methods copy the input
     * box's text into it.
     */
    TextView wordText;
    private TextView changeButton;
    private TextView nameText;
    private LinearLayout achieveLayout;
    private ImageView qrcodeImage;

    /**
     * Must be set before loadShareImage, and before isInputValid whenever customModel is true;
     * applyTemplate and the two mode methods return early while it is null.
     */
    private ShareCustomTemplateModel template;
    private String movieName;
    /**
     * Compared with each word's categoryId in applyTemplate to choose the initially shown word.
     */
    private int categoryId;
    private List<UserShareDataModel> shareDataModelList;
    /**
     * Together with customModel and template.isCustom(), this selects what applyTemplate shows:
     * without it the input box and change button are hidden, and neither the word text nor the
     * movie name is set up.
     */
    private boolean shareMovie = false;
    private boolean customModel = false;
    /**
     * Encoded into the QR code by applyTemplate, which also writes it to the debug log.
     */
    private String shareUrl;
    private String shareImageUrl;
    /**
     * Evaluated once per instance at construction; background files found here by name take
     * precedence over bundled mipmaps.
     */
    private String savePath = DirectoryUtil.getDirPath(App.getInstance(), "template", Environment.DIRECTORY_PICTURES);
    /**
     * The only message code LayoutRefreshHandler acts on; CustomQrCodeTask sends it once qrBitmap
     * is ready.
     */
    static final int MESSAGE_DRAW_QRCODE = 1;

    /**
     * Holds the layout only weakly, so a queued message does not keep a discarded view reachable;
     * the no-argument Handler constructor binds it to the looper of the thread that creates the
     * layout.
     */
    static class LayoutRefreshHandler extends Handler
    {
        private WeakReference<ShareCustomLayout> layoutRef;

        public LayoutRefreshHandler(ShareCustomLayout layout)
        {
            super();
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg)
        {
            ShareCustomLayout layout = layoutRef.get();
            // Messages arriving after the layout has been garbage-collected are silently dropped.
            if (layout != null) {
                if (msg.what == MESSAGE_DRAW_QRCODE) {
                    layout.showQrCode();
                }
            }
        }
    }

    /**
     * Built during construction on the constructing thread, so showQrCode runs on that thread's
     * looper.
     */
    LayoutRefreshHandler handler = new LayoutRefreshHandler(this);

    public ShareCustomLayout(Context context)
    {
        super(context);
        initViews(context, null);
    }

    public ShareCustomLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ShareCustomLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public String getShareImageUrl()
    {
        return shareImageUrl;
    }

    public ShareCustomTemplateModel getTemplateModel()
    {
        return template;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Removes a pending QR message so showQrCode is not invoked on a view that has left the
        // window.
        handler.removeMessages(MESSAGE_DRAW_QRCODE);
    }

    /**
     * Written by CustomQrCodeTask on its worker thread and read by showQrCode on the handler's
     * thread.
     */
    Bitmap qrBitmap;

    /**
     * Pixels per design unit of the 305×505 template space. It starts at 1, changes only in
     * onMeasure or updateScale, and keeps its previous value when the available box already has
     * that ratio.
     */
    float scale = 1f;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Fits the largest 305:505 box into the padded space, using only the spec sizes and
        // ignoring their modes. For w=610, h=1200, targetWidth 724 exceeds 610, so scale becomes 2
        // and height is fixed at 1010. For w=1000, h=1010, targetHeight 1655 exceeds 1010, so
        // scale becomes 2 and width is fixed at 610.
        int w = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int h = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int targetWidth = (int) (h * 305f / 505f);
        int targetHeight = (int) (w * 505f / 305f);
        if (targetWidth > w) {
            scale = w / 305f;
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY);
        }
        else if (targetHeight > h) {
            scale = h / 505f;
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY);
        }
        // Only the constrained dimension is replaced with an EXACTLY spec; the other spec passes
        // through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void showQrCode()
    {
        if (qrBitmap != null) {
            qrcodeImage.setImageBitmap(qrBitmap);
        }
    }

    public void setCategoryId(int categoryId)
    {
        this.categoryId = categoryId;
    }

    public void setCustomModel(boolean customModel)
    {
        this.customModel = customModel;
    }

    public void setMovieName(String movieName)
    {
        this.movieName = movieName;
    }

    /**
     * canvasView is assigned in initViews, which every constructor runs, so this works right after
     * construction.
     */
    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener)
    {
        canvasView.setOnViewTapListener(listener);
    }

    public void setShareDataModelList(List<UserShareDataModel> shareDataModelList)
    {
        this.shareDataModelList = shareDataModelList;
    }

    public void setShareImageUrl(String shareImageUrl)
    {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareMovie(boolean shareMovie)
    {
        this.shareMovie = shareMovie;
    }

    public void setShareUrl(String shareUrl)
    {
        this.shareUrl = shareUrl;
    }

    public void setTemplateModel(ShareCustomTemplateModel template)
    {
        this.template = template;
    }

    /**
     * Either the caller's words or, if empty when applyTemplate runs, the defaults read from
     * assets; CustomWordClickListener picks from the same list.
     */
    List<ShareMovieWordModel> wordModelList;

    public void setWordModelList(List<ShareMovieWordModel> wordModelList)
    {
        this.wordModelList = wordModelList;
    }

    /**
     * Gives the card its capture look. For a movie share with a custom template it hides the input
     * box and shows its text as static wordText; with a fixed template it hides the change button.
     * Both save methods call it before drawing.
     */
    public void applyTextMode()
    {
        if (template == null) return;
        if (shareMovie && template.isCustom()) {
            inputEdit.setVisibility(GONE);
            wordText.setText(inputEdit.getText());
            wordText.setVisibility(VISIBLE);
        }
        if (shareMovie && !template.isCustom()) {
            changeButton.setVisibility(GONE);
        }
    }

    /**
     * Undoes applyTextMode: it shows the input box again (wordText still gets its text, but is
     * hidden) or shows the change button again.
     */
    public void applyInputMode()
    {
        if (template == null) return;
        if (shareMovie && template.isCustom()) {
            inputEdit.setVisibility(VISIBLE);
            wordText.setText(inputEdit.getText());
            wordText.setVisibility(GONE);
        }
        if (shareMovie && !template.isCustom()) {
            changeButton.setVisibility(VISIBLE);
        }
    }

    /**
     * @return 是否输入合法
     */
    public boolean isInputValid()
    {
        // template is dereferenced whenever customModel is true, so it must be set by then. For
        // example, a movie share in custom model with a custom template and an empty box shows a
        // toast and returns false.
        if (shareMovie && customModel && template.isCustom()) {
            if (TextUtils.isEmpty(inputEdit.getText())) {
                ToastUtils.show("请输入内容");
                return false;
            }
        }
        // A non-movie custom share needs a chosen image instead; a null or empty shareImageUrl
        // fails.
        if (!shareMovie && customModel && template.isCustom()) {
            if (TextUtils.isEmpty(shareImageUrl)) {
                ToastUtils.show("请选择图片");
                return false;
            }
        }
        return true;
    }

    public void applyTemplate()
    {
        // Every position below is a template value in design units passed through scaleToPx, so
        // scale must already match the view's size.
        if (template == null) return;
        LayoutParams lp = new LayoutParams(
                scaleToPx(template.getCanvasWidth()),
                scaleToPx(template.getCanvasHeight()));
        lp.topMargin = scaleToPx(template.getCanvasTop());
        lp.leftMargin = scaleToPx(template.getCanvasLeft());
        // CENTER_CROP fills the scaled canvas frame by cropping the image rather than letterboxing
        // it.
        canvasView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        canvasView.setLayoutParams(lp);
        if (shareMovie) {
            if (customModel) {
                // The user's image is fetched as a file and applied later by CustomImageSetter;
                // the request has no view target, so the canvas is left unchanged if loading
                // fails.
                Glide.with(getContext()).asFile().load(shareImageUrl).listener(new CustomImageLoadListener(this)).submit();
            }
            else {
                // A fixed template shows the given image through ImageLoader2 with zooming
                // disabled; a custom template without customModel leaves the canvas empty.
                if (!template.isCustom()) {
                    canvasView.setZoomable(false);
                    ImageLoader2.loadImage(shareImageUrl, canvasView, getContext());
                }
            }
        }
        lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        templateImage.setLayoutParams(lp);
        String filename;
        // A movie share in custom model uses the template's proName image and every other case
        // uses placeholderName; loadShareImage always uses proName.
        if (customModel && shareMovie) {
            filename = FileUtil.getFileName(template.getProName());
        }
        else {
            filename = FileUtil.getFileName(template.getPlaceholderName());
        }
        File file = new File(savePath, filename);
        // A downloaded file under savePath wins. Otherwise the name without its extension is
        // looked up as a mipmap, so frame_a.png becomes R.mipmap.frame_a. The name must contain a
        // dot, because lastIndexOf returns -1 and substring(0, -1) throws.
        if (file.exists() && file.isFile()) {
            Glide.with(getContext()).load(file).into(templateImage);
        }
        else {

            String res = filename.substring(0, filename.lastIndexOf("."));
            // getIdentifier returns 0 when no such mipmap exists; in that case the previous image
            // stays and a toast is shown.
            int resid = getResources().getIdentifier(res, "mipmap", getContext().getPackageName());
            if (resid != 0) {
                templateImage.setImageResource(resid);
            }
            else {
                ToastUtils.show("图片模板不存在！");
            }
        }
        // Color.parseColor throws IllegalArgumentException for a malformed colour string in the
        // template, and the length filter caps input at 20 characters.
        if (template.isCustom() && customModel && shareMovie) {//自定义背景有输入框
            lp = new LayoutParams(
                    scaleToPx(template.getInputFrameWidth()),
                    scaleToPx(template.getInputFrameHeight()));
            lp.leftMargin = scaleToPx(template.getInputFrameLeft());
            lp.topMargin = scaleToPx(template.getInputFrameTop());
            inputEdit.setLayoutParams(lp);
            inputEdit.setTextColor(Color.parseColor(template.getInputTextColor()));
            inputEdit.setTextSize(14);
            inputEdit.setHint("说点什么吧~");
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setShape(GradientDrawable.RECTANGLE);//设置形状为矩形（默认也为矩形）
            bgDrawable.setColor(Color.parseColor(template.getInputBackgroundColor()));//设置填充色
            bgDrawable.setStroke(template.getInputBorderWidth(), Color.parseColor(template.getInputBorderColor()));//设置边框大小颜色
            inputEdit.setBackground(bgDrawable);
            InputFilter lengthFilter = new InputFilter.LengthFilter(20);
            inputEdit.setFilters(new InputFilter[]{lengthFilter});
        }
        else {
            // This is the same condition isInputValid checks, so its empty-text check only applies
            // when the box is visible.
            inputEdit.setVisibility(GONE);
        }

        // Colours and corner radius here are fixed rather than taken from the template; clicks
        // pick another word from wordModelList.
        if (!template.isCustom() && shareMovie) {//非自定义背景有更换文字按钮
            lp = new LayoutParams(
                    scaleToPx(template.getChangeFrameWidth()),
                    scaleToPx(template.getChangeFrameHeight()));
            lp.leftMargin = scaleToPx(template.getChangeFrameLeft());
            lp.topMargin = scaleToPx(template.getChangeFrameTop());
            changeButton.setLayoutParams(lp);
            changeButton.setTextColor(0xff222222);
            changeButton.setTextSize(12);
            changeButton.setText("换一句");
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setColor(0xffffffff);//设置填充色
            bgDrawable.setCornerRadius(DensityUtils.dp2px(getContext(), 10f));
            changeButton.setGravity(Gravity.CENTER);
            changeButton.setBackground(bgDrawable);
            changeButton.setOnClickListener(new CustomWordClickListener(this));
        }
        else {
            changeButton.setVisibility(GONE);
        }

        if (shareMovie) {//获奖文字
            lp = new LayoutParams(
                    scaleToPx(template.getTextFrameWidth()),
                    scaleToPx(template.getTextFrameHeight()));
            lp.leftMargin = scaleToPx(template.getTextFrameLeft());
            lp.topMargin = scaleToPx(template.getTextFrameTop());
            wordText.setLayoutParams(lp);
            wordText.setTextColor(Color.parseColor(template.getTextColor()));
            wordText.setGravity(Gravity.CENTER);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(wordText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            wordText.setTextSize(26);
            ViewUtils.applyTextStyle(wordText);
            if (!template.isCustom()) {//选择不同电影有不同文案
                // With no words supplied, the defaults are streamed from the asset
                // share_movie_default_word.json as a JSON array of ShareMovieWordModel objects;
                // the list is kept, so later calls and the change button reuse it.
                if (ListUtils.isEmpty(wordModelList)) {
                    try {
                        InputStream ims = getContext().getAssets().open("share_movie_default_word.json");
                        JSONReader reader = new JSONReader(new InputStreamReader(ims));
                        reader.startArray();
                        wordModelList = new ArrayList<>();
                        while (reader.hasNext()) {
                            ShareMovieWordModel wordModel = reader.readObject(ShareMovieWordModel.class);
                            wordModelList.add(wordModel);
                        }
                        reader.endArray();
                        reader.close();
                    }
                    catch (IOException e) {
                        // If opening fails, the list keeps its old null or empty value and no word
                        // is shown; a failure part-way through keeps the words already read.
                        e.printStackTrace();
                    }
                }
                if (ListUtils.isNotEmpty(wordModelList)) {
                    // The first word whose categoryId matches is shown, otherwise the first word.
                    // For example, categories [1, 5, 5] with categoryId 5 give index 1; wordIndex
                    // then seeds the change button's no-repeat check.
                    wordIndex = 0;
                    for (int i = 0; i < wordModelList.size(); ++i) {
                        if (wordModelList.get(i).getCategoryId() == categoryId) {
                            wordIndex = i;
                            break;
                        }
                    }
                    wordText.setText(wordModelList.get(wordIndex).getWord());
                }
            }
        }

        if (shareMovie && template.isCustom()) {//电影名
            lp = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = scaleToPx(template.getNameFrameTop());
            // The larger horizontal offset decides the anchor. Left 20 and right 0 align the name
            // to the template image's left edge with a 20-unit margin; left 0 and right 20 align
            // it to the right edge; equal offsets centre it with both margins.
            if (template.getNameFrameLeft() > template.getNameFrameRight()) {
                lp.leftMargin = scaleToPx(template.getNameFrameLeft());
                lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.img_template);
            }
            else if (template.getNameFrameLeft() < template.getNameFrameRight()) {
                lp.rightMargin = scaleToPx(template.getNameFrameRight());
                lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.img_template);
            }
            else if (template.getNameFrameLeft() == template.getNameFrameRight()) {
                lp.leftMargin = scaleToPx(template.getNameFrameLeft());
                lp.rightMargin = scaleToPx(template.getNameFrameRight());
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
            nameText.setLayoutParams(lp);
            nameText.setTextColor(Color.parseColor(template.getNameColor()));
            nameText.setTextSize(14);
            nameText.setText(movieName);
        }

        // The vertical layout stacks the data rows in a column pinned to the parent's right edge,
        // with dividers between rows; the other branch spreads the rows across the full width
        // between the left and right margins.
        if (template.isVerticalLayout()) {
            lp = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = scaleToPx(template.getAchieveTop());
            lp.rightMargin = scaleToPx(template.getAchieveRight());
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            achieveLayout.setLayoutParams(lp);
            achieveLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            achieveLayout.setOrientation(LinearLayout.VERTICAL);
            achieveLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            achieveLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_10dp));
            ShareCustomTemplateModel.AchieveThemeModel achieveTheme = template.getAchieveTheme();
            // Rows are added only when achieveTop is positive and data exists; each text's colour
            // and size come from the template's achieveTheme, and parseColor throws on a malformed
            // colour.
            if (template.getAchieveTop() > 0) {
                if (ListUtils.isNotEmpty(shareDataModelList)) {
                    for (int i = 0; i < shareDataModelList.size(); i++) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_share_item, achieveLayout, false);
                        TextView introText = view.findViewById(R.id.txt_name);
                        TextView dataText = view.findViewById(R.id.txt_num);
                        TextView unitText = view.findViewById(R.id.txt_unit);
                        UserShareDataModel dataModel = shareDataModelList.get(i);
                        introText.setText(dataModel.getTitle());
                        dataText.setText(dataModel.getNum());
                        unitText.setText(dataModel.getUnit());

                        introText.setTextColor(Color.parseColor(achieveTheme.getTitleColor()));
                        introText.setTextSize(achieveTheme.getTitleFontSize());
                        dataText.setTextColor(Color.parseColor(achieveTheme.getNumColor()));
                        dataText.setTextSize(achieveTheme.getNumFontSize());
                        unitText.setTextColor(Color.parseColor(achieveTheme.getUnitColor()));
                        unitText.setTextSize(achieveTheme.getUnitFontSize());
                        achieveLayout.addView(view);
                    }
                }
            }
        }
        else {
            lp = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = scaleToPx(template.getAchieveLeft());
            lp.topMargin = scaleToPx(template.getAchieveTop());
            lp.rightMargin = scaleToPx(template.getAchieveRight());
            achieveLayout.setLayoutParams(lp);
            ShareCustomTemplateModel.AchieveThemeModel achieveTheme = template.getAchieveTheme();
            if (template.getAchieveTop() > 0) {
                if (ListUtils.isNotEmpty(shareDataModelList)) {
                    for (int i = 0; i < shareDataModelList.size(); i++) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_share_item, achieveLayout, false);
                        TextView introText = view.findViewById(R.id.txt_name);
                        TextView dataText = view.findViewById(R.id.txt_num);
                        TextView unitText = view.findViewById(R.id.txt_unit);
                        UserShareDataModel dataModel = shareDataModelList.get(i);
                        introText.setText(dataModel.getTitle());
                        dataText.setText(dataModel.getNum());
                        unitText.setText(dataModel.getUnit());

                        introText.setTextColor(Color.parseColor(achieveTheme.getTitleColor()));
                        introText.setTextSize(achieveTheme.getTitleFontSize());
                        dataText.setTextColor(Color.parseColor(achieveTheme.getNumColor()));
                        dataText.setTextSize(achieveTheme.getNumFontSize());
                        unitText.setTextColor(Color.parseColor(achieveTheme.getUnitColor()));
                        unitText.setTextSize(achieveTheme.getUnitFontSize());

                        // Zero width with weight 1 gives every row an equal share, so three rows
                        // each take a third of the layout's width.
                        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp2.weight = 1.0f;
                        achieveLayout.addView(view, lp2);
                    }
                }
            }
        }

        lp = new LayoutParams(scaleToPx(template.getQrcodeWidth()),
                scaleToPx(template.getQrcodeHeight()));
        lp.leftMargin = scaleToPx(template.getQrcodeLeft());
        lp.topMargin = scaleToPx(template.getQrcodeTop());
        qrcodeImage.setLayoutParams(lp);
        // The QR bitmap is built on a separate thread and appears later through handler.
        generateQrCode(shareUrl);
        LogUtils.d(shareUrl);
        // The measure pass this triggers may recompute scale, but it does not move children
        // already placed with the old value.
        requestLayout();
    }

    /**
     * @param shareImageUrl 同步更新图片url
     */
    public void loadShareImage(String shareImageUrl)
    {
        // Requires a template. Unlike applyTemplate, it always uses proName for the background and
        // shows no toast when neither a file nor a mipmap is found; the same dot-in-name rule
        // applies. The image download is submitted without a view target and handed to
        // ShareImageRequestListener.
        this.shareImageUrl = shareImageUrl;
        String filename = FileUtil.getFileName(template.getProName());
        File file = new File(savePath, filename);
        if (file.exists() && file.isFile()) {
            Glide.with(getContext()).load(file).into(templateImage);
        }
        else {
            String res = filename.substring(0, filename.lastIndexOf("."));
            int resid = getResources().getIdentifier(res, "mipmap", getContext().getPackageName());
            if (resid != 0) {
                templateImage.setImageResource(resid);
            }
        }
        Glide.with(getContext()).asFile().load(shareImageUrl).listener(new ShareImageRequestListener(this)).submit();
    }

    @Nullable
    public String saveShareImage()
    {
        // Leaves the view in text mode after capture until applyInputMode is called. The bitmap
        // matches the laid-out size, and Bitmap.createBitmap throws for a width or height of 0,
        // outside the try.
        applyTextMode();
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            // Names follow IMG_yyyyMMdd_HHmmss.jpg, built from the current time in the default
            // locale; the method returns FileUtil.saveBitmap's result, or null on any exception.
            String filename = "IMG_" + TimeUtils.getNowString(dateFormat) + ".jpg";
            return FileUtil.saveBitmap(getContext(), bitmap, filename, "share");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Deprecated
    public boolean saveBitmap(String path)
    {
        // Switches to text mode even for an empty path, which returns false without drawing.
        // Otherwise it writes a JPEG, lets ImageUtils recycle the bitmap, and returns true once
        // save returns without throwing.
        applyTextMode();
        if (!TextUtils.isEmpty(path)) {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            draw(canvas);
            try {
                ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, true);
                return true;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public int scaleToPx(float value)
    {
        // Truncates toward zero: with scale 2, 100.7 units give 201.4, stored as 201 px.
        return (int) (value * scale);
    }

    public void updateScale(int w, int h)
    {
        // Applies the same fit as onMeasure but only updates scale, so applyTemplate gets correct
        // pixel positions before the first measure; for example, 610×1200 gives scale 2.
        w = w - getPaddingLeft() - getPaddingRight();
        h = h - getPaddingTop() - getPaddingBottom();
        int targetWidth = (int) (h * 305f / 505f);
        int targetHeight = (int) (w * 505f / 305f);
        if (targetWidth > w) {
            scale = w / 305f;
        }
        else if (targetHeight > h) {
            scale = h / 505f;
        }
    }

    private void generateQrCode(String url)
    {
        // Each call starts a new thread; the task reports back through handler with
        // MESSAGE_DRAW_QRCODE.
        new Thread(new CustomQrCodeTask(this, url)).start();
    }

    private void initViews(Context context, AttributeSet attrs)
    {
        // The layout's children are inflated directly into this RelativeLayout; each constructor
        // runs this before any other method can reach the view fields.
        inflate(context, R.layout.view_share_custom, this);
        canvasView = (PhotoView) findViewById(R.id.img_canvas);
        templateImage = (ImageView) findViewById(R.id.img_template);
        inputEdit = (EditText) findViewById(R.id.edit_text);
        wordText = (TextView) findViewById(R.id.txt_text);
        changeButton = (TextView) findViewById(R.id.txt_change);
        nameText = (TextView) findViewById(R.id.txt_name);
        achieveLayout = (LinearLayout) findViewById(R.id.ll_achieve);
        qrcodeImage = (ImageView) findViewById(R.id.img_qrcode);
    }

    /**
     * Position in wordModelList of the shown word; it is set by applyTemplate and
     * CustomWordClickListener, which uses it to avoid repeating the same word.
     */
    int wordIndex = 0;
}

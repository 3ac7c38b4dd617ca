/*
 * Shows a daily recommendation as a calendar card over a blurred copy of its image, then composes
 * a picture of that card and shares it. initData checks the model passed in by start, writes a
 * statistics record, loads the blurred background and the cover, fills in the date and texts, and
 * gives five share platforms to the adapter. A platform position passed to access$5800 reaches
 * loadBlurredBackground, whose ShareImageTarget draws the final bitmap, hands it to saveImage
 * through access$6000, and then calls shareToPlatform, which reads the saved file. savedImagePath
 * and imageSaved persist across shares, so the private file and the gallery copy are each written
 * at most once per screen.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.ShareTargetAdapter;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.DayRecomModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.imagedisplay.BlurTransformation;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.bumptech.glide.Glide;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.TitleView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarShareActvity extends BaseActivity {
    
    /**
     * 图片渲染参数
     */
    private static final int blurRadius = 25;
    /**
     * Has the same value as the 4.0 scale that ShareImageTarget applies when it draws the blurred
     * bitmap; the two are separate literals.
     */
    private static final int blurSampling = 4;

    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.img_top_cover)
    ImageView imgTopCover;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_split)
    TextView txtSplit;
    @BindView(R.id.txt_mouth_year)
    TextView txtMouthYear;
    @BindView(R.id.txt_slogn)
    TextView txtSlogn;
    @BindView(R.id.txt_sign)
    TextView txtSign;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.share_recycle)
    RecyclerView shareRecycle;
    @BindView(R.id.cbox_save)
    CheckBox cboxSave;

    DayRecomModel model;
    /**
     * Path of the composed image in the shareImage directory. It stays empty until the first
     * successful save; after that, saveImage reuses it and shareToPlatform reads from it.
     */
    String savedImagePath;
    //分享的平台列表
    private List<SHARE_MEDIA> shareMediaList;
    /**
     * Set once the gallery copy is written, so later shares with the box still checked add no
     * further copy.
     */
    private boolean imageSaved = false;

    /**
     * Stores the model as a Parcelable under the intent_key_parcelable key that parseIntent reads
     * back.
     */
    public static void start(Context context, DayRecomModel model){
        Bundle bundle = new Bundle();
        bundle.putParcelable(context.getString(R.string.intent_key_parcelable),model);
        ActivityNavigator.startActivity(context, CalendarShareActvity.class,bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_calendar_share;
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            model = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    /**
     * Makes the status bar color 0, a fully transparent ARGB value, as a side effect, then returns
     * false.
     */
    @Override
    protected boolean isStatusBarColorEnabled() {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this,0);
        return false;
    }

    @Override
    protected void initViews() {
        // Shifts the title down by the status bar height so that it sits below the transparent
        // bar.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        titleView.setLeftBtnImg();
        titleView.setBgColor(getResources().getColor(android.R.color.transparent), getResources().getColor(R.color.white));
        titleView.setClipEnable(false);
        shareRecycle.addOnItemTouchListener(new CalendarShareItemAdapter(this));
    }

    @Override
    protected void initData() {
        // Without a model or with an empty mid there is nothing to show, so the screen closes
        // before any statistics record or image load.
        if(model ==null|| TextUtils.isEmpty(model.getMid())){
            finish();
            return;
        }
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "28.2",
                "mid", model.getMid()));
        // The background uses the same CenterCrop plus blur transform that loadBlurredBackground
        // applies to the share image; the top cover loads without blur.
        ImageLoader2.load(model.getImage(),activity).transform(new com.bumptech.glide.load.Transformation[]{
                new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new BlurTransformation(
                blurRadius, blurSampling)}).into(imgBackground);
        ImageLoader2.load(model.getImage(),activity).into(imgTopCover);
        Calendar calendar = Calendar.getInstance();
        txtDate.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        // Short English month name followed by the year, all upper-cased, so a month named Mar
        // gives "MAR" plus the year.
        txtMouthYear.setText((calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)+" "+calendar.get(Calendar.YEAR)).toUpperCase());
        txtSlogn.setText(model.getSummary());
        txtSign.setText("—— 《"+model.getNameChs()+"》");
        // The order here fixes the positions: 0 is WEIXIN_CIRCLE and 4 is SINA. shareToPlatform
        // maps a position back through this list.
        shareMediaList = new ArrayList<>();
        shareMediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMediaList.add(SHARE_MEDIA.WEIXIN);
        shareMediaList.add(SHARE_MEDIA.QQ);
        shareMediaList.add(SHARE_MEDIA.QZONE);
        shareMediaList.add(SHARE_MEDIA.SINA);
        ShareTargetAdapter adapter = new ShareTargetAdapter(activity,shareMediaList);
        shareRecycle.setAdapter(adapter);
    }

    // 供同包的点击回调和图片加载回调调用私有方法
    static void access$5800(CalendarShareActvity shareActivity, int position) {
        shareActivity.loadBlurredBackground(position);
    }

    static void access$6000(CalendarShareActvity shareActivity, Bitmap bitmap) {
        shareActivity.saveImage(bitmap);
    }

    /**
     * Reads the card's current on-screen size, so it only gives real sizes after layout. The share
     * image adds 70dp of width and 200dp of height, so at 2 px per dp a 300x400 card gives a
     * 440x800 image.
     */
    private void loadBlurredBackground(int position){
        final int cardWidth = cardView.getWidth();
        final int cardHeight = cardView.getHeight();
        final int shareWidth = cardWidth + DensityUtils.dp2px(activity,70);
        final int shareHeight = cardHeight+DensityUtils.dp2px(activity,200);
        
        // Loads the image as a Bitmap at the share size. ShareImageTarget composes the picture and
        // continues the share once the bitmap arrives.
        Glide.with(activity).asBitmap().load(model.getImage()).transform(new com.bumptech.glide.load.Transformation[]{
                new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new BlurTransformation(
                blurRadius, blurSampling)}).into(new ShareImageTarget(this, shareWidth, shareHeight,
                shareWidth, shareHeight, cardWidth, cardHeight, position));
    }

    /**
     * 保存分享的图片
     * @param bitmap 合成的图片
     */
    private void saveImage(@Nullable Bitmap bitmap){
        // Name built from the current time down to the second and used for both the private copy
        // and the gallery copy.
        String fileName = "IMG_" + com.blankj.utilcode.util.TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())) + ".jpg";
        // The private copy is written only once and later calls keep the first path. A null or
        // recycled bitmap at this point leaves nothing to save.
        if(TextUtils.isEmpty(savedImagePath)){
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            String path = FileUtil.getDirPath("shareImage") + File.separator + fileName;
            try {
                com.blankj.utilcode.util.ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, false);
                savedImagePath = path;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When the box is checked, a second copy goes under Pictures in a folder named after the
        // app and is registered with MediaStore. A recycled or null bitmap is first replaced by
        // decoding the private copy.
        if(cboxSave.isChecked()&&!imageSaved){
            //选中保存后保存到本地相册
            String shareDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator +
                    getString(R.string.app_name_temp);
            String savePath =shareDir + File.separator + fileName;
            try {
                if(bitmap==null||bitmap.isRecycled()){
                    bitmap = BitmapFactory.decodeFile(savedImagePath);
                }
                com.blankj.utilcode.util.ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG, false);
                MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), shareDir + File.separator + fileName, "calendar", "screenshot");
                imageSaved = true;
                showErrorMessage("图片保存到" + shareDir);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The bitmap is recycled here on every path that reaches this line, so callers must not
        // draw it afterwards; shareToPlatform therefore decodes from savedImagePath.
        if(bitmap!=null){
            bitmap.recycle();
        }
    }

    /**
     * 分享合成之后的图片到特定平台
     * @param position 分享的平台
     */
    final void shareToPlatform(int position){
        // Needs savedImagePath set by saveImage beforehand. It shares that file, with a 200x200
        // thumbnail decoded from it, to the platform at this position in shareMediaList.
        ShareAction shareAction = new ShareAction(activity);
        UMImage image = new UMImage(activity,new File(savedImagePath));
        Bitmap thumb = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(savedImagePath), 200, 200);
        UMImage thumbImg = new UMImage(activity, thumb);
        image.setThumb(thumbImg);
        shareAction.withMedia(image);
        shareAction.setPlatform(shareMediaList.get(position));
        shareAction.share();

    }
}

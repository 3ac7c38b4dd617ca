/*
 * Lets the user compose a custom share image. The template, share data and word models arrive as
 * parcelables in the arguments, and bindEvents configures ShareCustomLayout with them. btn_choose
 * opens a single-image picker whose result replaces the layout's image. Confirm checks the input,
 * saves the image and shows a platform popup. A chosen platform is compressed through
 * ImageCompress, and uploadImageAndShare posts the compressed file and hands the reply to
 * ShareCustomUploadCallback. bindEvents reads templateModel, so initViews must have filled it from
 * the arguments first.
 */
package com.belvoro.player.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.belvoro.player.R;
import com.belvoro.player.adapter.ShareTargetAdapter;
import com.belvoro.player.config.Urls;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.ShareCustomTemplateModel;
import com.belvoro.player.model.ShareMovieWordModel;
import com.belvoro.player.model.UserShareDataModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.sharecustom.ShareCustomLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 自定义分享页.
 */
public class ShareCustomFragment extends BaseFragment {

    @BindView(R.id.custom_layout)
    ShareCustomLayout customLayout;//自定义布局

    @BindView(R.id.title_view)
    TitleView titleView;//标题

    private String movieTitle;
    private String content;
    private String horizontalImageUrl;//缩略图地址
    private String verticalImageUrl;//缩略图地址
    String movieId;
    String vid;
    /**
     * The link given to the layout; it comes straight from the 'clickUrl' argument and is not
     * assembled here.
     */
    private String clickUrl;
    /**
     * Created on the first showSharePopup call and kept for later shares.
     */
    PopupWindow popupWindow;
    UMShareListener shareListener;
    /**
     * 合成后的分享图片路径
     **/
    String imagePath;
    /**
     * 1 表示分享影片.
     **/
    int type = 0;
    /**
     * 分类id.
     **/
    private String categoryId;
    private String aid;
    String category;
    String guid;

    /**
     * 分享布局宽高
     */
    private int shareWidth;
    private int shareHeight;

    /**
     * 自定义模板.
     **/
    ShareCustomTemplateModel templateModel;
    /**
     * Both lists are read from the arguments and handed to the layout unchanged; each is null when
     * its key is absent.
     */
    private List<UserShareDataModel> shareDataList;
    private List<ShareMovieWordModel> wordModels;


    public static ShareCustomFragment newInstance(Bundle bundle) {
        ShareCustomFragment fragment = new ShareCustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 显示分享弹窗.
     */
    private void showSharePopup() {
        // Built once with full width, wrapped height, a transparent background and dismissal on an
        // outside touch; ShareCustomDismissListener is told when it closes.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.pop_window_down_anim_style);
            popupWindow.setOnDismissListener(new ShareCustomDismissListener(this));
        }
        View contentView = popupWindow.getContentView();
        // The dialog layout is inflated only the first time, so later confirms reuse the same
        // view.
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.dialog_share_black, null);
            popupWindow.setContentView(contentView);
        }
        TextView txtReward = contentView.findViewById(R.id.txt_reward_tip);
        String shareTitle = new Preferences().openDefaultPrefs("appConfigStore").getString("share_title_activity");
        txtReward.setText(shareTitle);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        // The null-adapter check keeps the five platforms and their touch handler from being
        // attached again; ShareTargetAdapter and ShareCustomTargetAdapter share one list, so item
        // positions match.
        if (recyclerView.getAdapter() == null) { //加载分享平台
            List<SHARE_MEDIA> shareMediaList = new ArrayList<>();
            shareMediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            shareMediaList.add(SHARE_MEDIA.WEIXIN);
            shareMediaList.add(SHARE_MEDIA.QQ);
            shareMediaList.add(SHARE_MEDIA.QZONE);
            shareMediaList.add(SHARE_MEDIA.SINA);
            ShareTargetAdapter shareAdapter = new ShareTargetAdapter(getContext(), shareMediaList);
            recyclerView.setAdapter(shareAdapter);
            recyclerView.addOnItemTouchListener(new ShareCustomTargetAdapter(this, shareMediaList));
        }
        // titleView only provides the window; the popup opens at the bottom with no offset.
        popupWindow.showAtLocation(titleView, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            movieTitle = bundle.getString("title");
            content = bundle.getString("content");
            horizontalImageUrl = bundle.getString("imageUrlHori");
            verticalImageUrl = bundle.getString("imageUrlVert");
            clickUrl = bundle.getString("clickUrl");
            movieId = bundle.getString("mid");
            vid = bundle.getString("vid");
            categoryId = bundle.getString("categoryId");
            type = bundle.getInt("type");
            aid = bundle.getString("aid");
            category = bundle.getString("category");
            guid = bundle.getString("guid");
            // Unlike ShareAwardFragment, the template and data lists come ready-made from the
            // caller rather than from assets or a network fetch.
            templateModel = bundle.getParcelable("shareCustomTemplateModel");
            shareDataList = bundle.getParcelableArrayList("userRecordDate");
            wordModels = bundle.getParcelableArrayList("movieWordModels");
        }
    }

    @Override
    protected void loadData() {
        titleView.setLeftBtnImg(new ShareCustomBackClickListener(this));
        shareListener = new ShareCustomShareListener(this);
        // Taps on the layout are delivered to ShareImageTapListener.
        customLayout.setOnViewTapListener(new ShareImageTapListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 15 pairs this branch with the picker opened in onBtnChooseClicked. Only an
        // OK result with at least one item is used, and only the first item's path is loaded.
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            //获取选择的图片
            List<BaseMedia> medias = Boxing.getResult(data);
            if (ListUtils.isNotEmpty(medias)) {
                customLayout.loadShareImage(medias.get(0).getPath());
            }
        }
    }

    @OnClick(R.id.btn_choose)
    public void onBtnChooseClicked() { //选择图片
        // Single-image mode with a camera entry using the white camera icon; start(this, 15)
        // returns the result to this fragment's onActivityResult.
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        config.needCamera(R.drawable.ic_boxing_camera_white);// 拍照图标
        Boxing.of(config).withIntent(context, BoxingActivity.class).start(this, 15);
    }

    @OnClick({R.id.btn_confirm})
    public void onBtnConfirmClicked() { //点击确定按钮
        // When isInputValid fails nothing happens; otherwise an empty saved path shows an error
        // instead of the popup.
        if (customLayout.isInputValid()) {
            imagePath = customLayout.saveShareImage();
            if (!TextUtils.isEmpty(imagePath)) {
                showSharePopup();
            } else {
                showErrorMessage("生成图片失败");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches this fragment from the ImageCompress singleton, so a late compression result is
        // not delivered to it.
        ImageCompress.getInstance().setListener(null);
        super.onDestroyView();
    }

    @Override
    protected void bindEvents() {
        // 40dp is removed on each side; for example, 1080px at density 3 leaves 840px. The height
        // loses the status bar and another 155dp.
        shareWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 40) * 2;
        shareHeight = DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight() - DensityUtils.dpToPx(context, 155);
        // Passes true to setCustomModel, where ShareAwardFragment passes false; the word models
        // are set only on this layout.
        customLayout.setCustomModel(true);
        customLayout.setShareMovie(type == 1);
        customLayout.setMovieName(movieTitle);
        customLayout.setShareDataModelList(shareDataList);
        customLayout.setTemplateModel(templateModel);
        customLayout.setWordModelList(wordModels);
        // A vertical template takes the imageUrlVert argument, and any other takes imageUrlHori.
        if (templateModel.isVerticalLayout()) { //显示竖屏图片
            customLayout.setShareImageUrl(verticalImageUrl);
        } else {
            customLayout.setShareImageUrl(horizontalImageUrl);
        }
        customLayout.setShareUrl(clickUrl);
        customLayout.setCategoryId(TimeUtils.toCategoryId(categoryId));
        customLayout.updateScale(shareWidth, shareHeight);
        // applyTemplate runs after the scale and all data are in place.
        customLayout.applyTemplate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_share_custom;
    }

    /**
     * 分享到指定平台.
     *
     * @param shareMedia 分享平台
     */
    void shareToPlatform(final SHARE_MEDIA shareMedia) {
        // With no saved image this returns early; otherwise the singleton's listener is replaced
        // with one carrying this platform.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        ImageCompress.getInstance().setListener(new ShareImageCompressListener(this, shareMedia));
        ImageCompress.getInstance().compressWithDefaults(imagePath);
    }

    /**
     * 压缩完成后再分享.
     *
     * @param compressImagePath 分享图片路径
     * @param shareMedia        分享平台
     */
    final void uploadImageAndShare(String compressImagePath, final SHARE_MEDIA shareMedia) {
        // The file goes up as a multipart part named 'file', and each request param becomes a form
        // body built from its toString(). 'type' is 7 when type is 1 and 8 otherwise.
        if (TextUtils.isEmpty(compressImagePath)) {
            return;
        }
        File file = new File(compressImagePath);
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestModel requestParams = new RequestModel();
        requestParams.put("type", type == 1 ? 7 : 8);
        requestParams.put("name", "file");
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : requestParams.getPriParams().entrySet()) {
            requestBodyMap.put(entry.getKey(), RequestBody.create(MultipartBody.FORM, entry.getValue().toString()));
        }
        // The upload goes to upOnePhoto under Urls.getFileUrl(), and ShareCustomUploadCallback
        // receives the reply along with shareMedia.
        com.belvoro.player.http.ApiClient.getInstance().uploadImage(Urls.getFileUrl() + "index.php?m=common&c=common&a=upOnePhoto", requestBodyMap, body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ShareCustomUploadCallback(this, this, shareMedia));
    }
}

/*
 * Builds a share image from a JSON template in assets plus the user's share data, then lets the
 * user pick a platform, compresses the saved image and uploads it. initViews reads the arguments.
 * loadData wires the back button and share listener. bindEvents sizes the preview, builds shareUrl
 * from guid and aid, loads the template, and then either fetches share data through
 * UserShareDataCallback or calls bindCustomLayout directly. Confirm saves customLayout to
 * imagePath and opens the platform popup. shareToPlatform starts compression with
 * ShareImageCompressCallback, uploadImageAndShare posts the compressed file, and
 * ShareUploadCallback receives the result with the chosen platform.
 */
package com.belvoro.player.fragment;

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

import com.alibaba.fastjson.JSONReader;
import com.belvoro.player.R;
import com.belvoro.player.adapter.ShareTargetAdapter;
import com.belvoro.player.config.Urls;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.ShareCustomTemplateModel;
import com.belvoro.player.model.UserShareDataModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.sharecustom.ShareAwardLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Template-driven share/reward screen. 
 */
public class ShareAwardFragment extends BaseFragment {

    @BindView(R.id.custom_layout)
    ShareAwardLayout customLayout;
    @BindView(R.id.title_view)
    TitleView titleView;
    private String movieTitle;
    private String content;
    private String horizontalImageUrl;
    private String verticalImageUrl;
    /**
     * Package-private, so the helper classes in this package that receive this fragment can read
     * it.
     */
    String recordDate;
    String movieId;
    String vid;
    private String categoryId;

    /**
     * Created on the first showSharePopup call and reused afterwards.
     */
    PopupWindow popupWindow;
    UMShareListener shareListener;
    /**
     * Path returned by customLayout.saveImage on confirm; when it is empty, shareToPlatform
     * returns without doing anything.
     */
    String imagePath;
    //分享链接
    private String shareUrl;
    /**
     * Preview bounds in pixels, set in bindEvents and passed to updateScale.
     */
    private int shareWidth;
    private int shareHeight;
    private String aid;
    String guid;
    String category;
    /**
     * Taken from the 'type' argument; 1 turns on movie sharing in the layout and selects upload
     * type 7 instead of 8.
     */
    int shareType = 0;
    /**
     * Parsed from the assets template in loadTemplate; it keeps its previous value if reading
     * throws.
     */
    ShareCustomTemplateModel templateModel;
    /**
     * Not filled from the arguments; while it is empty, bindEvents requests it through
     * loadShareData.
     */
    List<UserShareDataModel> shareDataList;

    public static ShareAwardFragment newInstance(Bundle bundle) {
        ShareAwardFragment fragment = new ShareAwardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 加载模板.
     */
    private void loadTemplate() {
        String templateFile = "share_award_template.json";
        if (!TextUtils.isEmpty(templateFile)) {
            try {
                // Streams the asset through fastjson's JSONReader into a ShareCustomTemplateModel;
                // an IOException is only printed.
                InputStream inputStream = context.getAssets().open(templateFile);
                JSONReader jsonReader = new JSONReader(new InputStreamReader(inputStream));
                templateModel = jsonReader.readObject(ShareCustomTemplateModel.class);
                jsonReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadShareData() {
        RequestModel requestModel = new RequestModel();
        // Sends shareType as 'type'; the reply reaches UserShareDataCallback on the threads set by
        // RxSchedulers.applySchedulers.
        requestModel.put("type", shareType);
        ApiClient.getInstance().fetchShareData(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UserShareDataCallback(this, this));
    }


    private void showSharePopup() {
        // The popup is set up once: full width, wrapped height, a transparent background and
        // dismissal on an outside touch, reported to ShareAwardDismissListener.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.pop_window_down_anim_style);
            popupWindow.setOnDismissListener(new ShareAwardDismissListener(this));
        }
        View contentView = popupWindow.getContentView();
        // The content view is inflated only when the popup has none, so repeated confirms reuse
        // the same view.
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.dialog_share_black, null);
            popupWindow.setContentView(contentView);
        }
        TextView txtReward = contentView.findViewById(R.id.txt_reward_tip);
        // The reward tip is re-read from the appConfigStore preferences each time the popup opens.
        String shareTitle = new Preferences().openDefaultPrefs("appConfigStore").getString("share_title_activity");
        txtReward.setText(shareTitle);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        // The adapter check stops the platform list and its touch listener from being attached
        // twice. The same five-entry list, in this order, goes to both ShareTargetAdapter and
        // SharePlatformAdapter, so positions line up.
        if (recyclerView.getAdapter() == null) { //加载分享平台
            List<SHARE_MEDIA> shareMediaList = new ArrayList<>();
            shareMediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            shareMediaList.add(SHARE_MEDIA.WEIXIN);
            shareMediaList.add(SHARE_MEDIA.QQ);
            shareMediaList.add(SHARE_MEDIA.QZONE);
            shareMediaList.add(SHARE_MEDIA.SINA);
            ShareTargetAdapter shareAdapter = new ShareTargetAdapter(getContext(), shareMediaList);
            recyclerView.setAdapter(shareAdapter);
            recyclerView.addOnItemTouchListener(new SharePlatformAdapter(this, shareMediaList));
        }
        // titleView only supplies the window to attach to; the popup sits at the bottom with no
        // offset.
        popupWindow.showAtLocation(titleView, Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.btn_confirm})
    public void onBtnConfirmClicked() { //点击确定按钮
        // An empty path from saveImage shows an error message instead of opening the popup.
        imagePath = customLayout.saveImage();
        if (!TextUtils.isEmpty(imagePath)) {
            showSharePopup();
        } else {
            showErrorMessage("生成图片失败");
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the listener on the ImageCompress singleton, so a compression that finishes after
        // the view is gone does not call back into this fragment.
        ImageCompress.getInstance().setListener(null);
        super.onDestroyView();
    }

    @Override
    protected void bindEvents() {
        // Width is the screen width minus 40dp on each side; height removes the status bar and
        // another 155dp. For example, a 1080px screen at density 3 gives 1080 - 2 × 120 = 840px.
        shareWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 40) * 2;
        shareHeight = DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight() - DensityUtils.dpToPx(context, 155);
        String imgShareUrl = new Preferences().openDefaultPrefs("appConfigStore").getString("share_base_wap_url_save");
        StringBuilder builder = new StringBuilder();
        // The result is
        // <share_base_wap_url_save>common/download-shareinstall.html?guid=<guid>&uid=<uid>&a=2&aid=<aid>.
        // The uid pair is left out when nobody is logged in. A null guid or aid is appended as the
        // text "null".
        builder.append(imgShareUrl).append("common/download-shareinstall.html?")
                .append("guid=").append(guid).append("&");
        UserEntity userEntity = DaoManager.getLoginUser();
        if (userEntity != null) {
            builder.append("uid=").append(userEntity.getUid()).append("&");
        }
        builder.append("a=2").append("&")
                .append("aid=").append(aid);
        shareUrl = builder.toString();
        // Must run before bindCustomLayout, which reads templateModel.isVerticalLayout().
        loadTemplate();
        if (ListUtils.isEmpty(shareDataList)) {
            loadShareData();
        } else { //加载数据到布局
            bindCustomLayout();
        }
    }

    /**
     * 加载数据到模板中,并进行预览.
     */
    final void bindCustomLayout() {
        // Passes false to setCustomModel, where ShareCustomFragment passes true to its own layout.
        customLayout.setCustomModel(false);
        customLayout.setShareMovie(shareType == 1);
        customLayout.setMovieName(movieTitle);
        customLayout.setShareDataModelList(shareDataList);
        customLayout.setTemplateModel(templateModel);
        // A vertical template uses the imageUrlVert argument; any other uses imageUrlHori.
        if (templateModel.isVerticalLayout()) { //显示竖屏图片
            customLayout.setShareImageUrl(verticalImageUrl);
        } else {
            customLayout.setShareImageUrl(horizontalImageUrl);
        }
        customLayout.setShareUrl(shareUrl);
        // The raw categoryId argument is converted by TimeUtils.toCategoryId before it reaches the
        // layout.
        customLayout.setCategoryId(TimeUtils.toCategoryId(categoryId));
        // Scaling is applied once all data is set, and refreshLayout runs last.
        customLayout.updateScale(shareWidth, shareHeight);
        customLayout.refreshLayout();
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            movieTitle = bundle.getString("title");
            content = bundle.getString("content");
            horizontalImageUrl = bundle.getString("imageUrlHori");
            verticalImageUrl = bundle.getString("imageUrlVert");
            recordDate = bundle.getString("recordDate");
            movieId = bundle.getString("mid");
            vid = bundle.getString("vid");
            categoryId = bundle.getString("categoryId");
            // Bundle.getInt returns 0 when 'type' is absent, which is the non-movie case.
            shareType = bundle.getInt("type");
            aid = bundle.getString("aid");
            category = bundle.getString("category");
            guid = bundle.getString("guid");
        }
    }

    @Override
    protected void loadData() {
        // shareListener holds a ShareAwardListener bound to this fragment for the share step.
        titleView.setLeftBtnImg(new ShareAwardBackClickListener(this));
        shareListener = new ShareAwardListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_share_award;
    }

    /**
     * 分享到指定平台.
     *
     * @param shareMedia 分享平台
     */
    void shareToPlatform(final SHARE_MEDIA shareMedia) {
        // Replaces the singleton's compression listener with one that carries this platform, so
        // only the latest request is reported back.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        ImageCompress.getInstance().setListener(new ShareImageCompressCallback(this, shareMedia));
        ImageCompress.getInstance().compressWithDefaults(imagePath);
    }

    /**
     * 压缩完成后再分享.
     *
     * @param compressImagePath 分享图片路径
     * @param shareMedia        分享平台
     */
    final void uploadImageAndShare(String compressImagePath, final SHARE_MEDIA shareMedia) {
        // Builds a multipart upload whose file part is named 'file'. Every entry from getPriParams
        // becomes a form RequestBody built from its toString(). The 'type' value is 7 when
        // shareType is 1 and 8 otherwise.
        if (TextUtils.isEmpty(compressImagePath)) {
            return;
        }
        File file = new File(compressImagePath);
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestModel requestParams = new RequestModel();
        requestParams.put("type", shareType == 1 ? 7 : 8);
        requestParams.put("name", "file");
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : requestParams.getPriParams().entrySet()) {
            requestBodyMap.put(entry.getKey(), RequestBody.create(MultipartBody.FORM, entry.getValue().toString()));
        }
        // Posts to the upOnePhoto path under Urls.getFileUrl(); ShareUploadCallback receives the
        // reply together with shareMedia.
        com.belvoro.player.http.ApiClient.getInstance().uploadImage(Urls.getFileUrl() + "index.php?m=common&c=common&a=upOnePhoto", requestBodyMap, body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ShareUploadCallback(this, this, shareMedia));
    }
}

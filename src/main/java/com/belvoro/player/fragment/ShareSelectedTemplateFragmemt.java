/*
 * Lets the user pick a share template for a movie or an activity in a pager. A custom template
 * opens ShareCustomFragment; any other template is rendered to an image and shared. initViews
 * reads the arguments. bindEvents builds shareUrl, loads templates and slogans from a downloaded
 * JSON file or the bundled asset, and either fetches the user's share records or builds the pages
 * directly. Confirming a non-custom page saves its image to imagePath and shows a platform popup;
 * picking a platform compresses that image. uploadImage posts a file to the server, and
 * FileUploadSubscriber handles the result. Helper classes in this package read and write the
 * package-private fields.
 */
package com.belvoro.player.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONReader;
import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.adapter.ShareTargetAdapter;
import com.belvoro.player.config.Urls;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.ShareActionInfoModel;
import com.belvoro.player.model.ShareCustomTemplateModel;
import com.belvoro.player.model.ShareMovieWordModel;
import com.belvoro.player.model.UserShareDataModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.DirectoryUtil;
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
import java.io.FileInputStream;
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
 * 进入分享，首先进入电影选择模版的界面
 */

public class ShareSelectedTemplateFragmemt extends BaseFragment {
    String movieId;
    String videoId;
    private String activityId;
    private String movieName;
    String shareUrl;
    private String verticalImageUrl;
    private String horizontalImageUrl;
    String category;
    private String content;
    private String categoryId;
    /**
     * 1 selects movie sharing and 2 activity sharing; 3 also builds an activity shareUrl but
     * selects no template file.
     */
    int shareType = 0;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.title_view)
    TitleView titleView;
    /**
     * Sent as the guid query parameter of shareUrl.
     */
    String guid;
    //屏幕尺寸，模版尺寸
    int pageWidth;
    /**
     * Screen height minus the status bar and 155 dp.
     */
    int pageHeight;
    //用户分享记录数据
    List<UserShareDataModel> userRecords;
    /**
     * One FrameLayout per template, at the same index as templates; child 0 of each is the
     * ShareCustomLayout that onViewClicked saves.
     */
    List<View> pageViews;
    List<ShareCustomTemplateModel> templates;
    //分享后文字
    List<ShareMovieWordModel> slogans;
    /**
     * Created on the first showSharePopup and reused after that.
     */
    PopupWindow sharePopup;
    //点击分享的图片path
    String imagePath;
    UMShareListener shareListener;
    private uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener tapListener;

    /**
     * The bundle becomes the fragment's arguments; initViews reads the keys it uses.
     */
    public static ShareSelectedTemplateFragmemt newInstance(Bundle bundle) {
        ShareSelectedTemplateFragmemt fragment = new ShareSelectedTemplateFragmemt();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Clears the listener on the singleton ImageCompress, so a compression that finishes later
        // no longer calls ImageCompressCallback, which holds this fragment.
        ImageCompress.getInstance().setListener(null);
        super.onDestroyView();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        int curItem = viewPager.getCurrentItem();
        // Does nothing until templates are loaded and the current page index lies inside that
        // list.
        if (!ListUtils.isNotEmpty(templates) || curItem >= templates.size())
            return;
        if (templates.get(curItem).isCustom()) {
            // Copies this fragment's arguments, so ShareCustomFragment gets the same movie or
            // activity data plus the share URL, the chosen template and the records.
            Bundle bundle = new Bundle(getArguments());
            bundle.putString("clickUrl", shareUrl);
            bundle.putParcelable("shareCustomTemplateModel", templates.get(curItem));
            // putParcelableArrayList needs an ArrayList, so the records are copied into one, or an
            // empty one is passed when they are null.
            bundle.putParcelableArrayList("userRecordDate", userRecords == null ? new ArrayList<UserShareDataModel>() : new ArrayList<>(userRecords));
            // The last argument adds the transaction to the back stack, so Back returns to this
            // picker.
            FragmentUtils.replace(getFragmentManager(), ShareCustomFragment.newInstance(bundle), R.id.container, true);
        } else {
            if (pageViews == null || curItem >= pageViews.size())
                return;
            // Relies on the structure built in setupPages; an empty returned path counts as
            // failure.
            imagePath = ((ShareCustomLayout) ((ViewGroup) pageViews.get(curItem)).getChildAt(0)).saveShareImage();
            if (!TextUtils.isEmpty(imagePath))
                showSharePopup();
            else
                showErrorMessage("生成图片失败");
        }
    }

    //加载本地自定义模版
    private void loadTemplates() {
        // Type 1 reads the movie template file and type 2 the activity one; any other type leaves
        // the name empty and returns before templates are touched.
        String filename1 = "";
        if (shareType == 1)
            filename1 = "share_movie_template.json";
        else if (shareType == 2)
            filename1 = "share_activity_template.json";
        if (TextUtils.isEmpty(filename1)) return;
        try {
            // A file of the same name in the app's template pictures directory takes precedence
            // over the copy bundled in assets.
            File tmpFile = new File(DirectoryUtil.getDirectory(context, "template", Environment.DIRECTORY_PICTURES), filename1);
            InputStream is;
            if (tmpFile.exists() && tmpFile.isFile()) {
                is = new FileInputStream(tmpFile);
            } else {
                is = context.getAssets().open(filename1);
            }
            // fastjson streaming reader; it expects a top-level object whose "list" array holds
            // templates and whose "slogan" array holds slogans.
            JSONReader reader = new JSONReader(new InputStreamReader(is));
            reader.startObject();
            ShareActionInfoModel templatesModel = new ShareActionInfoModel();
            while (reader.hasNext()) {
                String key = reader.readString();
                if (key.equals("list")) {
                    reader.startArray();
                    // Each "list" key replaces the list instead of appending to it.
                    templates = new ArrayList<>();
                    while (reader.hasNext()) {
                        templates.add(reader.readObject(ShareCustomTemplateModel.class));
                    }
                    reader.endArray();
                } else if (key.equals("slogan")) {
                    reader.startArray();
                    slogans = new ArrayList<>();
                    while (reader.hasNext()) {
                        slogans.add(reader.readObject(ShareMovieWordModel.class));
                    }
                    reader.endArray();
                } else if (key.equals("version"))
                    templatesModel.setVersion(reader.readInteger());
            }
            reader.endObject();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The button label follows the first template only, since page 0 shows first;
        // onViewClicked checks the current page again.
        if (ListUtils.isNotEmpty(templates)) {
            if (templates.get(0).isCustom()) {
                btnConfirm.setText("我要制作");
            } else {
                btnConfirm.setText("立即分享");
            }
        }

    }

    //加载用户分享记录
    private void loadUserRecords() {
        RequestModel model = new RequestModel();
        // Sends shareType, so the records match the kind of share being made.
        model.put("type", shareType);
        ApiClient.getInstance()
                .getUserShareData(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UserShareDataSubscriber(this, this));
    }

    //显示分享弹层
    private void showSharePopup() {
        // Built once; later calls reuse the window and only refresh the tip text.
        if (sharePopup == null) {
            sharePopup = new PopupWindow(getContext());
            sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-null background lets setOutsideTouchable dismiss the popup on older Android
            // versions.
            sharePopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            sharePopup.setOutsideTouchable(true);
            sharePopup.setAnimationStyle(R.style.pop_window_down_anim_style);
            sharePopup.setOnDismissListener(new SharePopupDismissListener(this));
        }
        View contentView = sharePopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.dialog_share_black, null);
            sharePopup.setContentView(contentView);
        }
        // Read on every show, so a changed config value appears the next time.
        Preferences preferences = new Preferences().openDefaultPrefs("appConfigStore");
        String tip = preferences.getString("share_title_activity");
        TextView txtRewardTip = contentView.findViewById(R.id.txt_reward_tip);
        txtRewardTip.setText(tip);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        // The adapter and the touch listener are added only once; a second touch listener would
        // handle each pick twice.
        if (recyclerView.getAdapter() == null) {
            List<SHARE_MEDIA> data = new ArrayList<>();
            data.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            data.add(SHARE_MEDIA.WEIXIN);
            data.add(SHARE_MEDIA.QQ);
            data.add(SHARE_MEDIA.QZONE);
            data.add(SHARE_MEDIA.SINA);
            recyclerView.setAdapter(new ShareTargetAdapter(getContext(), data));
            // Gets the same list, so a touched position maps to the SHARE_MEDIA at that index.
            recyclerView.addOnItemTouchListener(new ShareSelectedTargetAdapter(this, data));
        }

        // titleView only supplies the window; Gravity.BOTTOM with a zero offset puts the popup at
        // the bottom of the screen.
        sharePopup.showAtLocation(titleView, Gravity.BOTTOM, 0, 0);
    }

    //获取分享平台type
    public static int getPlatformType(SHARE_MEDIA platform) {
        // WEIXIN and any platform not listed keep 1; for example QZONE returns 4.
        int platformType = 1;
        switch (platform) {
            case WEIXIN_CIRCLE:
                platformType = 2; //朋友圈
                break;
            case QQ:
                platformType = 3;//QQ
                break;
            case QZONE:
                platformType = 4;//空间
                break;
            case SINA:
                platformType = 5;//新浪
                break;
        }
        return platformType;

    }

    //往pageViews增加view数据
    final void setupPages() {
        // Rebuilt from scratch on each call; templates must be non-null, because templates.size()
        // is read directly.
        pageViews = new ArrayList<>();
        for (int i = 0; i < templates.size(); i++) {
            ShareCustomLayout customLayout = new ShareCustomLayout(context);
            customLayout.setCustomModel(false);
            customLayout.setShareMovie(shareType == 1);
            customLayout.setMovieName(movieName);
            customLayout.setShareDataModelList(userRecords);
            customLayout.setTemplateModel(templates.get(i));
            // The categoryId string from the arguments is turned into an int with
            // TimeUtils.parseInt.
            customLayout.setCategoryId(TimeUtils.parseInt(this.categoryId));
            // Vertical templates get the vertical image URL and all others the horizontal one.
            if (templates.get(i).isVerticalLayout())
                customLayout.setShareImageUrl(verticalImageUrl);
            else
                customLayout.setShareImageUrl(horizontalImageUrl);
            customLayout.setShareUrl(shareUrl);
            // Pages built before loadData sets tapListener receive null here.
            customLayout.setOnViewTapListener(tapListener);
            FrameLayout frameLayout = new FrameLayout(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            frameLayout.addView(customLayout, lp);
            // The wrapper is stored, not the layout, which is why onViewClicked calls
            // getChildAt(0).
            pageViews.add(frameLayout);
        }
        // The adapter scales each page and applies its template when the page is first attached.
        viewPager.setAdapter(new SharePagerAdapter(this));
    }


    @Override
    protected void bindEvents() {
        // Used as 40 dp in the page width but passed to setPageMargin, which takes pixels, so the
        // gap between pages is 40 px.
        int margin = 40;
        pageWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, margin) * 2;
        pageHeight = DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight() - DensityUtils.dp2px(context, 155);
        viewPager.setPageMargin(margin);
        Preferences preferences = new Preferences().openDefaultPrefs("appConfigStore");
        String shareWap = preferences.getString("share_base_wap_url_save");
        StringBuilder builder = new StringBuilder();
        // Example: with base B, guid g, logged-in uid 7 and a movie share with mid m, shareUrl
        // becomes Bcommon/download-shareinstall.html?guid=g&uid=7&a=1&mid=m.
        builder.append(shareWap).append("common/download-shareinstall.html?")
                .append("guid=").append(guid).append("&");
        UserEntity loginModel = DaoManager.getLoginUser();
        // uid is added only when a user is logged in.
        if (loginModel != null) {
            builder.append("uid=").append(loginModel.getUid()).append("&");
        }
        // For any other shareType, shareUrl keeps its previous value, null on first use.
        if (shareType == 1) {//电影分享
            builder.append("a=1").append("&");
            builder.append("mid=").append(movieId);
            shareUrl = builder.toString();
        } else if (shareType == 2 || shareType == 3) {//活动分享
            builder.append("a=2").append("&");
            builder.append("aid=").append(activityId);
            shareUrl = builder.toString();
        }
        // Templates load in this method before the pages that depend on them are built.
        loadTemplates();
        // setupPages needs userRecords, so the records are fetched first when they are empty;
        // otherwise the pages are built at once.
        if (ListUtils.isEmpty(userRecords)) {
            loadUserRecords();
        } else {
            setupPages();
        }
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default; shareType stays 0, which loads no
        // template file.
        if (bundle != null) {
            movieName = bundle.getString("title");
            content = bundle.getString("content");
            horizontalImageUrl = bundle.getString("imageUrlHori");
            verticalImageUrl = bundle.getString("imageUrlVert");
            movieId = bundle.getString("mid");
            videoId = bundle.getString("vid");
            categoryId = bundle.getString("categoryId");
            // getInt returns 0 when "type" is missing.
            shareType = bundle.getInt("type");
            activityId = bundle.getString("aid");
            category = bundle.getString("category");
            guid = bundle.getString("guid");
        }
    }

    @Override
    protected void loadData() {
        titleView.setLeftBtnImg(new ShareSelectedBackClickListener(this));
        viewPager.addOnPageChangeListener(new ShareTemplatePageListener(this));
        // Created here and kept for the share calls made through the helper classes.
        shareListener = new ShareResultListener(this);
        tapListener = new ShareTemplateTapListener(this);
    }

    //供同包的回调类调用私有的shareToPlatform
    static void access$7300(ShareSelectedTemplateFragmemt fragmemt, SHARE_MEDIA platform) {
        fragmemt.shareToPlatform(platform);
    }

    void shareToPlatform(SHARE_MEDIA platform) {
        if (TextUtils.isEmpty(imagePath)) return;

        // The listener is set before compression starts, so the result reaches
        // ImageCompressCallback together with the chosen platform; onDestroyView clears it.
        ImageCompress.getInstance().setListener(new ImageCompressCallback(this, platform));
        ImageCompress.getInstance().compressWithDefaults(imagePath);
    }

    //上传图片
    final void uploadImage(String imagePath, SHARE_MEDIA platform) {
        // The parameter shadows the field; here it is the path the caller passes in.
        if (TextUtils.isEmpty(imagePath)) return;
        File file = new File(imagePath);
        RequestBody color2 = RequestBody.create(MultipartBody.FORM, file);
        // The file goes in a multipart part named "file" under its own file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), color2);
        RequestModel model = new RequestModel();
        // 7 for movie shares and 8 for every other shareType.
        model.put("type", shareType == 1 ? 7 : 8);
        model.put("name", "file");
        Map map = new HashMap<>();
        // Each private request parameter becomes its own form-field RequestBody, because the
        // upload call takes the text fields as a map.
        for (Map.Entry entry : model.getPriParams().entrySet()) {
            RequestBody requestBody = RequestBody.create(MultipartBody.FORM, entry.getValue().toString());
            map.put(entry.getKey(), requestBody);
        }
        // The full upload URL is built from Urls.getFileUrl() and passed in.
        ApiClient.getInstance()
                .uploadFile(Urls.getFileUrl() + "index.php?m=common&c=common&a=upOnePhoto", map, part)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FileUploadSubscriber(this, this, platform));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_share_selected_model;
    }
}

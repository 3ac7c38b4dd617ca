/*
 * Profile screen that shows the current user's nickname, masked phone, avatar, email and inviter
 * state and third-party link states, and opens the screens that change them. An avatar change runs
 * in stages: onActivityResult stores the picked path and sets avatarChanged, onResume compresses
 * the image, and uploadAvatar sends it through UploadAvatarFunction to UserInfoUpdateCallback.
 * That callback posts event type 2, which updateValue turns into needReload, so the next onResume
 * refreshes the data. Third-party sign-in results reach UMShareAPI through onActivityResult.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.config.Urls;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.ResponseMapper;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.MaskUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @class describe 用户资料修改界面
 */

public class UserInfoActivity extends BaseActivity {

    /**
     * These fields are bound by UserInfoActivity_ViewBinding and are null before binding and after
     * unbind.
     */
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.linear_nick)
    LinearItemView linearNick;
    @BindView(R.id.linear_phone)
    LinearItemView linearPhone;
    @BindView(R.id.ll_email)
    LinearItemView llEmail;
    @BindView(R.id.ll_address)
    LinearItemView llAddress;
    @BindView(R.id.ll_other_info)
    LinearItemView llOtherInfo;
    @BindView(R.id.linear_weibo)
    LinearItemView linearWeibo;
    @BindView(R.id.linear_wechat)
    LinearItemView linearWechat;
    @BindView(R.id.linear_qq)
    LinearItemView linearQq;
    @BindView(R.id.ll_add_inviter)
    LinearItemView llAddInviter;

    /**
     * 是否需要重新加载用户资料
     */
    private boolean needReload = false;
    /**
     * 头像是否有更改
     */
    private boolean avatarChanged = false;
    /**
     * 头像地址
     */
    String avatarPath;
    /**
     * 第三方登录监听
     */
    UMAuthListener authListener;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, UserInfoActivity.class, new Bundle());
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected int getLayoutId() {
        // EventBus registration happens here and is paired with the unregister in onDestroy, so
        // updateValue receives events for the activity's whole life.
        EventBus.getDefault().register(this);
        return R.layout.act_user_info;
    }

    @Override
    protected void initViews() {
        // The address, other-info and three link rows use separate listener objects holding this
        // activity; the other rows use the @OnClick methods below.
        titleView.setLeftBtnImg();
        llAddress.setOnClickListener(new AddressClickListener(this));
        llOtherInfo.setOnClickListener(new OtherInfoClickListener(this));
        authListener = new ShareAuthListener(this);
        linearWeibo.setOnClickListener(new SinaBindClickListener(this));
        linearWechat.setOnClickListener(new WeixinBindClickListener(this));
        linearQq.setOnClickListener(new QqBindClickListener(this));
    }

    @Override
    protected void initData() {
        // Without a current user the rows keep their layout defaults.
        UserEntity userEntity = DaoManager.getCurrentUser();
        if (null != userEntity) {
            linearNick.txtInfo.setText(userEntity.getNick());
            linearPhone.txtInfo.setText(MaskUtils.maskPhone(userEntity.getPhone()));

            ImageLoader2.displayAvatar(userEntity.getAvatar(), imgAvatar, activity);
            // An empty email shows the bind prompt in the accent color; any stored email shows the
            // bound label dimmed.
            if (TextUtils.isEmpty(userEntity.getEmail())) {
                llEmail.txtInfo.setText("去绑定");
                llEmail.txtInfo.setTextColor(ContextCompat.getColor(activity, R.color.c_26E4BF));
            } else {
                llEmail.txtInfo.setText("已绑定");
                llEmail.txtInfo.setTextColor(ContextCompat.getColor(activity, R.color.c_99FFFFFF));
            }
            // The inviter row follows the same rule: empty invites filling in, and anything else
            // shows as filled.
            if (TextUtils.isEmpty(userEntity.getInviter())) {
                llAddInviter.txtInfo.setText("去填写");
                llAddInviter.txtInfo.setTextColor(ContextCompat.getColor(activity, R.color.c_26E4BF));
            } else {
                llAddInviter.txtInfo.setText("已填写");
                llAddInviter.txtInfo.setTextColor(ContextCompat.getColor(activity, R.color.c_99FFFFFF));
            }
            setBindState(linearQq.txtInfo, userEntity.getQqState());
            setBindState(linearWechat.txtInfo, userEntity.getWechatState());
            setBindState(linearWeibo.txtInfo, userEntity.getWeiboState());
        }
    }

    @OnClick(R.id.rl_avatar)
    public void onRlAvatarClicked() {
        // Single-image mode with a camera entry; the picked image is cropped square into a file in
        // the picker's cache directory.
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        config.needCamera(R.drawable.ic_boxing_camera_white);

        //存储目录
        final String path = BoxingFileHelper.getCacheDir(activity);
        // An empty cache directory path means storage is unavailable, so a toast is shown and no
        // picker opens.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The crop output is named by the current millisecond time with a .jpg extension, so each
        // pick writes a new file.
        Uri destUri = new Uri.Builder().scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                .build();
        //裁剪
        config.withCropOption(new BoxingCropOption(destUri).aspectRatio(1f, 1f));
        // Request code 15 must match the check in onActivityResult.
        Boxing.of(config).withIntent(activity, BoxingActivity.class).start(activity, 15);
    }

    @OnClick(R.id.linear_nick)
    public void onLinearNickClicked() {
        NickEditActivity.start(activity, 11);
    }

    @OnClick(R.id.linear_phone)
    public void onLinearPhoneClicked() {
        UnBindPhoneActivity.start(activity);
    }

    @OnClick(R.id.ll_email)
    public void onLlEmailClicked() {
        BindEmailActivity.start(activity);
    }

    @OnClick(R.id.ll_add_inviter)
    public void onLlAddInviterClicked() {
        AddInviterActivity.start(activity);
    }

    @OnClick(R.id.ll_delete_account)
    public void onLlDeleteAccountClicked() {
        // The URL is read from the appConfigStore preferences under cancel_destory_url and opened
        // in the in-app web view.
        String url = new Preferences().openDefaultPrefs("appConfigStore").getString("cancel_destory_url");
        WebViewActivity.start(activity, url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared after use so the work runs once per trigger.
        if (needReload) {
            initData();
            needReload = false;
        }
        // avatarChanged is set in onActivityResult, which runs before onResume when returning from
        // the picker, so compression starts as the screen comes back.
        if (avatarChanged) {
            compressAndUpload();
            avatarChanged = false;
        }
    }

    /**
     * 压缩图片并上传
     */
    private void compressAndUpload() {
        // An empty path means no image was picked, so nothing is compressed.
        if (TextUtils.isEmpty(avatarPath))
            return;
        // The callback is set on the shared ImageCompress instance and cleared again in onDestroy.
        ImageCompress.getInstance().setListener(new UserInfoAvatarCompressCallback(this));
        Map<String, String> imagesMap = new HashMap<>();
        imagesMap.put("file", avatarPath);
        ImageCompress.getInstance().compressMapWithDefaults(imagesMap);
    }

    /**
     * 更新用户昵称
     */
    private void updateNick() {
        // Sends the nickname row's current text; an empty row sends nothing.
        if (TextUtils.isEmpty(linearNick.txtInfo.getText()))
            return;
        RequestModel requestModel = new RequestModel();
        requestModel.put("nick", linearNick.txtInfo.getText().toString());
        ApiClient.getApi().updateUserInfo(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NicknameSaveCallback(this, this));
    }

    /**
     * 上传用户头像
     */
    final void uploadAvatar() {
        // Sends avatarPath as a multipart file part named file; an empty path sends nothing.
        if (TextUtils.isEmpty(avatarPath))
            return;
        File file = new File(avatarPath);
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestModel requestModel = new RequestModel();
        requestModel.put("type", 5);
        requestModel.put("name", "file");
        Map<String, RequestBody> requestParams = new HashMap<>();
        // Each private parameter becomes a text form part by calling toString on its value.
        for (Map.Entry<String, Object> entry : requestModel.getPriParams().entrySet()) {
            requestParams.put(entry.getKey(), RequestBody.create(MultipartBody.FORM, entry.getValue().toString()));
        }
        // The chain uploads to the URL from Urls.getFileUrl, unwraps the result with
        // ResponseMapper, and then UploadAvatarFunction requests the avatar update with the
        // returned file id. UserInfoUpdateCallback handles the final result.
        ApiClient.getApi()
                .uploadFile(Urls.getFileUrl() + "index.php?m=common&c=common&a=upOnePhoto", requestParams, body)
                .map(new ResponseMapper())
                .flatMap(new UploadAvatarFunction(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UserInfoUpdateCallback(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 15 is handled here; every other result,
        // including a cancelled pick, goes to UMShareAPI.
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            final List<BaseMedia> medias = Boxing.getResult(data);
            // An empty result clears avatarPath without setting avatarChanged, so no upload
            // follows.
            if (ListUtils.isEmpty(medias))
                avatarPath = "";
            else {
                ImageLoader2.displayAvatar(medias.get(0).getPath(), imgAvatar, activity);
                // The first picked image is previewed at once, and its path is kept for the upload
                // in onResume.
                avatarPath = medias.get(0).getPath();
                avatarChanged = true;
            }
            return;
        }
        // UMShareAPI receives these results so it can complete its authorization callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // This unregisters from EventBus, releases UMShareAPI and detaches the compress callback
        // so no pending work calls back into a destroyed activity.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(activity).release();
        ImageCompress.getInstance().setListener((ImageCompress.CompressCallback) null);
        super.onDestroy();
    }

    void bindThirdParty(final SHARE_MEDIA platform, final Map<String, String> data) {
        // An empty data map returns before any request is built.
        if (ListUtils.isEmptyMap(data))
            return;
        RequestModel requestModel = new RequestModel();
        switch (platform) {
            // WEIXIN sends uid and accessToken as openid and access_token with auth_type 1; QQ
            // sends the token as openkey with auth_type 2.
            case WEIXIN:
                requestModel.put("openid", data.get("uid"));
                requestModel.put("access_token", data.get("accessToken"));
                requestModel.put("auth_type", 1);
                break;
            case QQ:
                requestModel.put("openid", data.get("uid"));
                requestModel.put("openkey", data.get("accessToken"));
                requestModel.put("auth_type", 2);
                break;
        }
        // ThirdPartyBindCallback is given the platform so the result can be tied to it.
        ApiClient.getApi().bindThirdAccount(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ThirdPartyBindCallback(this, this, platform));
    }

    /**
     * State 0 shows the link prompt in the accent color and 1 shows the linked label dimmed; any
     * other value leaves the view's text and color unchanged.
     */
    void setBindState(TextView view, int bindState) {
        if (bindState == 0) {
            view.setText("去关联");
            view.setTextColor(ContextCompat.getColor(activity, R.color.c_26E4BF));
        } else if (1 == bindState) {
            view.setText("已关联");
            view.setTextColor(ContextCompat.getColor(activity, R.color.c_99FFFFFF));
        }
    }

    /**
     * Runs on the main thread. Only event type 2, which UserInfoUpdateCallback posts after an
     * avatar update, marks the data for reload on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        if (EventFactory.getType(bundle) == 2) {
            needReload = true;
        }
    }
}

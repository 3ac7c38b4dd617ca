/*
 * Runs the login screen, which can sign a user in by phone number and SMS code, by a stored uid
 * after a fingerprint prompt, through QQ, WeChat or Weibo authorization, or through Huawei ID on
 * Huawei devices. Each path builds a RequestModel that starts with putBaseInfo and adds its own
 * fields. It then sends the login call on the IO scheduler and delivers the response on the main
 * thread to a callback object holding this activity. The package-visible loginBy methods are the
 * entry points for the listeners created here. parseIntent stores the mode that initViews reads to
 * show or hide the title bar.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.belvoro.player.R;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.push.ShareHelper;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.biometrics.BiometricsDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.img_clean_phone)
    ImageView imgCleanPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.txt_post_code)
    SendValidateButton txtPostCode;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txt_user_agreement)
    TextView txtUserAgreement;
    @BindView(R.id.txt_qq)
    TextView txtQQ;
    @BindView(R.id.txt_wechat)
    TextView txtWechat;
    @BindView(R.id.txt_weibo)
    TextView txtWeibo;
    @BindView(R.id.img_huawei)
    ImageView imgHuawei;

    /**
     * Together with lastErrorTime, refuses repeat attempts with the same phone number for ten
     * minutes; while this is empty the check never blocks.
     */
    String lastErrorPhone = "";//上次登录出错的手机号
    /**
     * Milliseconds since the epoch, compared with System.currentTimeMillis in onBtnLoginClicked.
     */
    long lastErrorTime;//上次登录出错的时间
    /**
     * Created lazily by getAuthListener and shared by all three third-party buttons.
     */
    private UMAuthListener umAuthListener;

    private int mode;//模式，为1时隐藏标题栏，默认为0
    /**
     * Kept so onDestroy can dismiss the dialog; stays null when the fingerprint prompt is not
     * shown.
     */
    private BiometricsDialog fingerprintAuthenticator;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void initData() {
        UserEntity user = DaoManager.getFirstLocalUser();
        // The phone is prefilled only when the stored user has a phone, uid and token, and the
        // fingerprint listener is handed this same user.
        if (user != null && !TextUtils.isEmpty(user.getPhone()) && !TextUtils.isEmpty(user.getUid()) && !TextUtils.isEmpty(user.getToken())) {
            editPhone.setText(user.getPhone());
            //如果打开了指纹登陆，则显示指纹登陆界面
            Preferences defPreferences = new Preferences(activity).openDefaultPrefs("VideoPlayerSetting");
            boolean fingerEnable = defPreferences.getBooleanWithDefault("SETTING_FINGERPRINT_SWITCH_v1", false);
            // Needs both the saved switch, which defaults to off, and device support; otherwise
            // only the prefilled phone login remains.
            if (fingerEnable && BiometricsDialog.isSupported(activity)) {
                fingerprintAuthenticator = new BiometricsDialog(this,
                        new Handler(activity.getMainLooper()),
                        new LoginBiometricListener(this, user));
                fingerprintAuthenticator.show(
                        new BiometricsDialog.Params.Builder()
                                .setTitle("指纹登录")
                                .setDescription("可以用指纹登录账号")
                                .setAccount(user.getPhone())
                                .setNegativeButton(getString(R.string.cancel))
                                .build());
            }
        }
        DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "27.16"));
        //华为设备显示华为登陆图标
        if (ViewUtils.isHuaweiDevice()) {
            // On Huawei devices the Huawei icon replaces the QQ and WeChat entries, while Weibo
            // stays visible.
            imgHuawei.setVisibility(View.VISIBLE);
            txtQQ.setVisibility(View.GONE);
            txtWechat.setVisibility(View.GONE);
        }
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key leaves mode at 0.
            mode = bundle.getInt(getString(R.string.intent_key_integer), 0);
        }
    }

    @Override
    protected void initViews() {
        BarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.c_80000000));
        // Any mode other than 1 keeps the title bar, moved below the status bar, with a white back
        // icon on a transparent background.
        if (mode != 1) {
            BarUtils.addMarginTopEqualStatusBarHeight(titleView);
            titleView.setClipEnable(false);
            titleView.setLeftBtnImg(R.mipmap.ic_back_white);
            titleView.setBgColor(Color.TRANSPARENT, Color.WHITE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        editPhone.setOnFocusChangeListener(new PhoneFocusChangeListener(this));
        //发送验证码
        txtPostCode.setmListener(new SendCodeButtonListener(this));
        //转换文本
        SpannableStringBuilder spannableString = new SpannableStringBuilder(getString(R.string.user_agreement));
        // Offsets are character indices into the user_agreement string with exclusive ends:
        // characters 8–11 become one link and 13–18 the other, each also recolored. The string
        // must be at least 19 characters long or setSpan throws.
        spannableString.setSpan(new LoginUserAgreementSpan(this), 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.common_subject1_color)), 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LoginPrivacyPolicySpan(this), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.common_subject1_color)), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtUserAgreement.setText(spannableString);
        // LinkMovementMethod is what lets the clickable spans receive taps.
        txtUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        //绑定事件
        ViewUtils.bindErrorTip(txtErrorTip, editPhone);
        ViewUtils.bindErrorTip(txtErrorTip, editCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //免密码登陆
    final void loginByUid(String uid) {
        // Sends the uid with type 3 and no phone or code; LoginNoFingerprintCallback handles the
        // response.
        RequestModel requestModel = new RequestModel();
        requestModel.putBaseInfo();
        requestModel.put("uid", uid);
        requestModel.put("type", 3);
        ApiClient.getService().login(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoginNoFingerprintCallback(this, this));
    }

    /**
     * Checks run in the order empty phone, phone format, empty code; the first failure shows its
     * toast and stops, so one tap gives at most one message.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(editPhone.getText())) {
            showToast(R.string.login_input_phone_tip);
            return false;
        } else if (!RegexUtils.isMobileExact(editPhone.getText())) {
            showToast(R.string.login_input_phone_error_tip);
            return false;
        }
        if (TextUtils.isEmpty(editCode.getText())) {
            showToast(R.string.login_input_code_tip);
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        few_mins_check:
        {
            // differTime is in whole minutes because integer division truncates. For example, an
            // error 3.5 minutes ago gives 3, so the message shows 7 minutes left, and attempts are
            // refused until 10 full minutes have passed.
            long currentTime = System.currentTimeMillis();
            long differTime = (currentTime - lastErrorTime) / 1000 / 60;
            // Blocks only when the typed number equals the last failing one; a different number
            // goes through at once.
            boolean sameErrorLogin = !TextUtils.isEmpty(lastErrorPhone) &&
                    editPhone.getText().toString().equals(lastErrorPhone) &&
                    differTime < 10;
            if (sameErrorLogin) {
                showErrorMessage(String.format(getString(R.string.login_input_error_much_tip), 10 - differTime));
                return;
            }
        }
        if (checkInput()) {
            // The statistics record, including the entered phone and code, is saved before the
            // request is sent.
            DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "27.13",
                    "phone", editPhone.getText().toString(),
                    "code", editCode.getText().toString()));
            loginByPhone();
        }
    }

    final void loginByHuawei(SignInHuaweiId huaweiId) {
        // Sends the Huawei ID open ID and access token with auth_type 6; HuaweiLoginCallback also
        // receives the huaweiId object.
        RequestModel requestModel = new RequestModel();
        requestModel.putBaseInfo();
        requestModel.put("openid", huaweiId.getOpenId());
        requestModel.put("access_token", huaweiId.getAccessToken());
        requestModel.put("auth_type", 6);
        ApiClient.getService().loginHuawei(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HuaweiLoginCallback(this, this, huaweiId));
    }

    //数字验证码登陆
    private void loginByPhone() {
        RequestModel requestModel = new RequestModel();
        requestModel.putBaseInfo();
        requestModel.put("phone", editPhone.getText().toString());
        requestModel.put("auth_code", editCode.getText().toString());
        requestModel.put("type", 1);
        // Origin fields are added only when originInfo is non-empty and parses as JSON. On a parse
        // error the trace is printed and the request goes out without them.
        if (!TextUtils.isEmpty(AppConfig.getInstance().originInfo)) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(AppConfig.getInstance().originInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (obj != null) {
                // Once the JSON has parsed, origin_uid is always put, possibly as an empty string
                // from optString, while mid, aid and guid are put only when non-empty.
                requestModel.put("origin_uid", obj.optString("uid"));
                if (!TextUtils.isEmpty(obj.optString("mid"))) {
                    requestModel.put("mid", obj.optString("mid"));
                }
                if (!TextUtils.isEmpty(obj.optString("aid"))) {
                    requestModel.put("aid", obj.optString("aid"));
                }
                if (!TextUtils.isEmpty(obj.optString("guid"))) {
                    requestModel.put("guid", obj.optString("guid"));
                }
            }
        }
        // market is sent on every phone login, with or without origin info.
        requestModel.put("market", ViewUtils.getMarket());
        ApiClient.getService().login(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoginRequestCallback(this, this));
    }

    @OnClick(R.id.txt_qq)
    public void onTxtQQClicked() {
        DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "27.8"));
        // The share config is set again before each authorization request.
        UMShareAPI.get(activity).setShareConfig(ShareHelper.createShareConfig());
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, getAuthListener());
    }

    @OnClick(R.id.txt_wechat)
    public void onTxtWechatClicked() {
        DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "27.9"));
        UMShareAPI.get(activity).setShareConfig(ShareHelper.createShareConfig());
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, getAuthListener());
    }

    @OnClick(R.id.txt_weibo)
    public void onTxtWeiboClicked() {
        UMShareAPI.get(activity).setShareConfig(ShareHelper.createShareConfig());
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.SINA, getAuthListener());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets the third-party authorization deliver its
        // outcome to the auth listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private UMAuthListener getAuthListener() {
        // Reusing one instance means the QQ, WeChat and Weibo buttons all report to the same
        // LoginUmengAuthListener.
        if (umAuthListener == null) umAuthListener = new LoginUmengAuthListener(this);
        return umAuthListener;
    }

    final void loginByThirdParty(SHARE_MEDIA media, Map<String, String> data) {
        // An empty data map sends no request.
        if (ListUtils.isEmpty(data)) return;
        RequestModel requestModel = new RequestModel();
        requestModel.putBaseInfo();
        // QQ sends the token as openkey with auth_type 2, and WeChat sends it as access_token with
        // auth_type 1. LoginThirdPartyCallback receives the media and data as well.
        switch (media) {
            case QQ:
                requestModel.put("openid", data.get("uid"));
                requestModel.put("openkey", data.get("accessToken"));
                requestModel.put("auth_type", 2);
                break;
            case WEIXIN:
                requestModel.put("openid", data.get("uid"));
                requestModel.put("access_token", data.get("accessToken"));
                requestModel.put("auth_type", 1);
                break;
        }
        ApiClient.getService().loginThirdParty(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoginThirdPartyCallback(this, this, media, data));
    }

    public static void start(Context context) {
        // Opens with an empty bundle, so parseIntent leaves mode at 0 and the title bar is shown.
        ActivityNavigator.navigate(context, LoginActivity.class, new Bundle());
    }

    public static void start(Context context, int mode) {
        Bundle bundle = new Bundle();
        // The key comes from the same string resource that parseIntent reads.
        bundle.putInt(context.getString(R.string.intent_key_integer), mode);
        ActivityNavigator.navigate(context, LoginActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // Releases the share API, dismisses the fingerprint dialog, and removes the countdown
        // listener and stops the countdown, all before super.onDestroy runs.
        UMShareAPI.get(activity).release();
        if (fingerprintAuthenticator != null) {
            fingerprintAuthenticator.dismiss();
            fingerprintAuthenticator = null;
        }
        if (txtPostCode != null) {
            txtPostCode.setmListener(null);
            txtPostCode.stopCountdown();
        }
        super.onDestroy();
    }

    @OnClick(R.id.txt_find_account)
    public void onTxtFindAccountClicked() {
        // Passes the currently typed phone number, which may be empty.
        FindAccountActivity.start(activity, editPhone.getText().toString());
    }

    @OnClick(R.id.img_huawei)
    public void onImgHuaweiClicked() {
        // The device is checked again here, although initData shows the icon only on Huawei
        // devices.
        if (ViewUtils.isHuaweiDevice()) {
            HMSAgent.Hwid.signIn(true, new HuaweiSignInHandler(this));
        }

    }
}

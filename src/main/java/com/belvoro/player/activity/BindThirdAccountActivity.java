/*
 * Binds a third-party login to a phone number. start() packs the login type, openId, token and an
 * optional nickname and avatar into extras, and parseIntent reads them back. initData then picks
 * the logo for the type, and initViews wires the views to listener classes that hold this
 * activity. validateInput checks the phone and code fields in order. submitBind builds a
 * RequestModel from the fields, any stored originInfo and the type's credentials, calls
 * bindAccount or bindHuaweiAccount and subscribes BindThirdAccountLoginCallback to the result.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定第三方账号功能
 */

public class BindThirdAccountActivity extends BaseActivity {

    /**
     * Login type codes: each one selects a logo in initData and a request branch in submitBind,
     * where the WECHAT, QQ and HUAWEI values are also sent as auth_type. Any other value gets no
     * logo and no request.
     */
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_QQ = 2;
    public static final int TYPE_WEIBO = 3;
    public static final int TYPE_HUAWEI = 6;

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.img_third_logo)
    ImageView imgThirdLogo;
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
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Stays 0 when the intent has no extras, and 0 matches none of the type constants.
     */
    private int loginType;
    private String openId;
    private String accessToken;
    private String nickName;
    private String headPhoto;

    /**
     * Short form without nickname and avatar, so parseIntent leaves nickName and headPhoto null.
     */
    public static void start(Context context, int loginType, String openId, String access_token) {
        Bundle bundle = new Bundle();
        // Keys are string resources, so parseIntent must read them back through the same resource
        // ids.
        bundle.putInt(context.getString(R.string.intent_key_type), loginType);
        bundle.putString(context.getString(R.string.intent_key_id), openId);
        bundle.putString(context.getString(R.string.intent_key_string), access_token);
        ActivityNavigator.startActivity(context, BindThirdAccountActivity.class, bundle);
    }

    public static void start(Context context, int loginType, String openId, String access_token, String nickName, String headPhoto) {
        Bundle bundle = new Bundle();
        bundle.putInt(context.getString(R.string.intent_key_type), loginType);
        bundle.putString(context.getString(R.string.intent_key_id), openId);
        bundle.putString(context.getString(R.string.intent_key_string), access_token);
        bundle.putString(context.getString(R.string.intent_key_data), nickName);
        bundle.putString(context.getString(R.string.intent_key_path), headPhoto);
        ActivityNavigator.startActivity(context, BindThirdAccountActivity.class, bundle);
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The default of 1 applies only when the type key is absent.
            loginType = bundle.getInt(getString(R.string.intent_key_type), 1); //微信登陆
            openId = bundle.getString(getString(R.string.intent_key_id));
            accessToken = bundle.getString(getString(R.string.intent_key_string));
            nickName = bundle.getString(getString(R.string.intent_key_data));
            headPhoto = bundle.getString(getString(R.string.intent_key_path));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bind_third_account;
    }

    @Override
    protected void initViews() {
        titleView.setClipEnable(false);
        titleView.setLeftBtnImg(R.mipmap.ic_back_white, new BindThirdAccountBackClickListener(this));
        titleView.setBgColor(0, Color.WHITE);
        ViewUtils.bindCleanButton(imgCleanPhone, editPhone);
        editPhone.setOnFocusChangeListener(new BindThirdAccountPhoneFocusListener(this));
        txtPostCode.setmListener(new BindThirdAccountSendCodeListener(this));
        btnNext.setOnClickListener(new BindThirdAccountSubmitClickListener(this));
        // Typing in either field clears the single error tip that both share.
        ViewUtils.clearErrorTipOnInput(txtErrorTip, editPhone);
        ViewUtils.clearErrorTipOnInput(txtErrorTip, editCode);
    }

    @Override
    protected void initData() {
        switch (loginType) {
            case TYPE_WECHAT:
                imgThirdLogo.setImageResource(R.mipmap.associated_wechat);
                break;

            case TYPE_QQ:
                imgThirdLogo.setImageResource(R.mipmap.associated_qq);
                break;

            case TYPE_WEIBO:
                imgThirdLogo.setImageResource(R.mipmap.associated_weibo);
                break;
            case TYPE_HUAWEI:
                imgThirdLogo.setImageResource(R.mipmap.associated_huawei);
                break;
        }
        // A statistics entry keyed by scene_id is saved each time initData runs.
        DaoManager.saveStatistics(StatisticsParams.build("scene_id", "27.10"));
    }

    final boolean validateInput() {
        // Checks run in order and stop at the first failure, showing only that tip. With an empty
        // phone the phone tip appears and the code is not checked; with phone "123" the format tip
        // appears instead.
        if (TextUtils.isEmpty(editPhone.getText())) {
            ViewUtils.showErrorTip(getString(R.string.login_input_phone_tip), txtErrorTip);
            return false;
        }
        if (!com.blankj.utilcode.util.RegexUtils.isMobileExact(editPhone.getText())) {
            ViewUtils.showErrorTip(getString(R.string.login_input_phone_error_tip), txtErrorTip);
            return false;
        }
        if (TextUtils.isEmpty(editCode.getText())) {
            ViewUtils.showErrorTip(getString(R.string.login_input_code_tip), txtErrorTip);
            return false;
        }
        return true;
    }

    final void submitBind() {
        RequestModel requestModel = new RequestModel();
        requestModel.putBaseInfo();
        requestModel.put("phone", editPhone.getText().toString());
        requestModel.put("auth_code", editCode.getText().toString());
        // originInfo is optional JSON; when it is empty, no origin fields are sent.
        if (!TextUtils.isEmpty(AppConfig.getInstance().originInfo)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(AppConfig.getInstance().originInfo);
            } catch (JSONException e) {
                // Malformed JSON is only logged; the request still goes out without the origin
                // fields.
                e.printStackTrace();
                jsonObject = null;
            }
            if (jsonObject != null) {
                // Once the JSON parses, origin_uid is always sent, as an empty string if uid is
                // missing. mid, aid and guid are added only when non-empty.
                requestModel.put("origin_uid", jsonObject.optString("uid"));
                if (!TextUtils.isEmpty(jsonObject.optString("mid"))) {
                    requestModel.put("mid", jsonObject.optString("mid"));
                }
                if (!TextUtils.isEmpty(jsonObject.optString("aid"))) {
                    requestModel.put("aid", jsonObject.optString("aid"));
                }
                if (!TextUtils.isEmpty(jsonObject.optString("guid"))) {
                    requestModel.put("guid", jsonObject.optString("guid"));
                }
            }
        }
        // Stays null for any login type outside the four constants, and then no request is made.
        Observable<BaseResponseModel<LoginUserModel>> observable = null;
        switch (loginType) {
            case TYPE_WECHAT:
                requestModel.put("openid", openId);
                requestModel.put("access_token", accessToken);
                requestModel.put("auth_type", 1);
                observable = ApiClient.getApi().bindAccount(requestModel.getPriParams());
                break;
            case TYPE_QQ:
                requestModel.put("openid", openId);
                // For this type the token travels under openkey instead of access_token.
                requestModel.put("openkey", accessToken);
                requestModel.put("auth_type", 2);
                observable = ApiClient.getApi().bindAccount(requestModel.getPriParams());
                break;
            case TYPE_WEIBO:
                // Sends only the shared fields: no openid, token or auth_type is added for this
                // type.
                observable = ApiClient.getApi().bindAccount(requestModel.getPriParams());
                break;
            case TYPE_HUAWEI:
                requestModel.put("openid", openId);
                requestModel.put("access_token", accessToken);
                // nickName and headPhoto are null when the activity was opened through the
                // four-argument start.
                requestModel.put("nickName", nickName);
                requestModel.put("headPhoto", headPhoto);
                requestModel.put("auth_type", 6);
                requestModel.put("market", ViewUtils.getMarket());
                // This type uses its own endpoint and also sends the market value from ViewUtils.
                observable = ApiClient.getApi().bindHuaweiAccount(requestModel.getPriParams());
                break;
        }
        if (observable == null) {
            return;
        }
        // Schedulers are applied before subscribing; the callback receives this activity twice
        // along with two flags.
        observable.compose(RxSchedulers.applySchedulers()).subscribe(new BindThirdAccountLoginCallback(this, this, true, false));
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Guarded in case the view bindings were already cleared. The listener is removed and the
        // countdown stopped, so neither calls back into a destroyed activity.
        if (txtPostCode != null) {
            txtPostCode.setmListener(null);
            txtPostCode.stopCountdown();
        }
        super.onDestroy();
    }
}

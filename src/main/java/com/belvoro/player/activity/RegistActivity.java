/*
 * Registration form with phone, verification code and password fields. initComponents makes the
 * status bar translucent, finds the views and moves the title bar below the status bar. initViews
 * wires the login, send-code and next handlers, each given this activity. checkInput validates the
 * fields in a fixed order and shows a toast for the first failure. submitRegister sends the base
 * info, phone and code and passes the reply to RegistSubscriber. Neither method calls the other.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.StatusBarUtil;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class RegistActivity extends BaseActivity {

    private TitleView titleView;
    EditText phoneEdit;
    EditText codeEdit;
    SendValidateButton sendCodeButton;
    private EditText pwdEdit, pwdAgainEdit;
    private Button nextButton;

    @Override
    protected void parseIntent() {
        getIntent().getExtras();
    }

    @Override
    protected void initComponents() {
        StatusBarUtil.setStatusBarTranslucent(this, true);
        titleView = findViewById(R.id.title_view);
        phoneEdit = findViewById(R.id.edit_phone);
        codeEdit = findViewById(R.id.edit_code);
        sendCodeButton = findViewById(R.id.txt_post_code);
        pwdEdit = findViewById(R.id.edit_pwd);
        pwdAgainEdit = findViewById(R.id.edit_pwd_again);
        nextButton = findViewById(R.id.btn_next);
        // The title bar is offset by the status bar height, since the status bar was made
        // translucent at the start of this method.
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_regist;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setRightBtnTxt(getString(R.string.login), new RegistLoginListener(this));

        titleView.setBgColor(getResources().getColor(android.R.color.transparent), getResources().getColor(R.color.white));

        // The send-code widget takes its listener through its own setter, not setOnClickListener.
        sendCodeButton.setmListener(new RegistSendCodeListener(this));
        nextButton.setOnClickListener(new RegistNextListener(this));
    }

    public static void start(Context context) {
        Bundle paras = new Bundle();
        ActivityNavigator.start(context, RegistActivity.class, paras);
    }

    /**
     * Returns true only if the phone is filled in, matches the exact mobile pattern, and a code is
     * entered. The order decides which toast appears: a blank phone shows login_input_phone_tip,
     * while a phone of 123 shows login_input_phone_error_tip.
     */
    final boolean checkInput(){

        if (TextUtils.isEmpty(phoneEdit.getText())){
            showToast(R.string.login_input_phone_tip);
            return false;
        }

        if (!RegexUtils.isMobileExact(phoneEdit.getText())){
            showToast(R.string.login_input_phone_error_tip);
            return false;
        }

        if (TextUtils.isEmpty(codeEdit.getText())){
            showToast(R.string.login_input_code_tip);
            return false;
        }

        return true;
    }

    final void submitRegister(){
        RequestModel requestModel = new RequestModel();
        // The model's common base info is added before the form values.
        requestModel.putBaseInfo();
        requestModel.put("phone", phoneEdit.getText().toString());
        requestModel.put("auth_code", codeEdit.getText().toString());
        // The phone and code are sent as typed. The reply goes to RegistSubscriber, which receives
        // this activity for both of its arguments.
        ApiClient.getApi().register(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RegistSubscriber(this, this));
    }
}

/*
 * Password recovery form with fields for the phone, the verification code and the new password
 * entered twice. initComponents finds every view. initViews attaches handlers, each given this
 * activity, to the title-bar login button, the send-code button and the next button, so initViews
 * depends on initComponents having run first. The activity sends no request itself, and its input
 * fields are package-visible to classes in this package.
 */
package com.belvoro.player.activity;

import android.widget.Button;
import android.widget.EditText;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class FindPwdActivity extends BaseActivity {

    private TitleView titleView;
    EditText phoneEdit, codeEdit;
    SendValidateButton sendCodeButton;
    EditText pwdEdit, pwdAgainEdit;
    private Button nextButton;

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initComponents() {
        titleView = findViewById(R.id.title_view);
        phoneEdit = findViewById(R.id.edit_phone);
        codeEdit = findViewById(R.id.edit_code);
        // The send-code control is a SendValidateButton found under the txt_post_code id.
        sendCodeButton = findViewById(R.id.txt_post_code);
        pwdEdit = findViewById(R.id.edit_pwd);
        pwdAgainEdit = findViewById(R.id.edit_pwd_again);
        nextButton = findViewById(R.id.btn_next);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_find_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

        titleView.setLeftBtnImg();
        titleView.setRightBtnTxt(getString(R.string.login), new FindPwdLoginListener(this));

        // The send-code widget takes its listener through its own setter, not setOnClickListener.
        sendCodeButton.setmListener(new FindPwdSendCodeListener(this));

        nextButton.setOnClickListener(new FindPwdNextListener(this));
    }
}

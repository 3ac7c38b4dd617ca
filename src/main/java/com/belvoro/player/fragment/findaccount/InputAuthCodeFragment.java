/*
 * Shows the code-entry step of account verification, in one of two modes read from its arguments.
 * initViews reads type and bindData, and both bindEvents and loadData depend on those values.
 * bindEvents fills the labels, and loadData wires the back button plus a send-code callback and a
 * code-input listener chosen by type. verifyAuthCode checks a code against the stored phone and
 * email, while bindNewPhone submits a code to change the bound phone. showTip displays a
 * CountdownHelper whose dismissal AuthFinishDismissListener handles.
 */
package com.belvoro.player.fragment.findaccount;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.FindAccountActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.CountdownHelper;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.editcodeview.EditCodeView;

public class InputAuthCodeFragment extends BaseFragment {
    /**
     * Carries phone and email in both modes. In TYPE_NEW_PHONE_VERIFY its code field holds the new
     * phone number: bindEvents displays it and bindNewPhone sends it as "phone".
     */
    FindAccountActivity.BindDataModel bindData;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.txt_send_tip)
    TextView txtSendTip;
    @BindView(R.id.txt_post_code)
    SendValidateButton txtPostCode;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.edit_code)
    EditCodeView editCode;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;
    /**
     * Created on the first showTip call and reused afterwards, so the dismiss listener is attached
     * only once.
     */
    private CountdownHelper tipDialog;
    private int type;//2邮箱验证，3修改绑定手机号码
    public static final int TYPE_EMAIL_VERIFY = 2;
    public static final int TYPE_NEW_PHONE_VERIFY = 3;

    public static InputAuthCodeFragment newInstance(int type, FindAccountActivity.BindDataModel bindData) {
        Bundle bundle = new Bundle();
        bundle.putInt(App.getInstance().getString(R.string.intent_key_type), type);
        bundle.putParcelable(App.getInstance().getString(R.string.intent_key_parcelable), bindData);
        InputAuthCodeFragment fragment = new InputAuthCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_input_auth_code;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // Without arguments, type stays 0, which matches neither TYPE constant, so bindEvents and
        // loadData set nothing up.
        if (bundle != null) {
            type = bundle.getInt(getString(R.string.intent_key_type));
            bindData = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    protected void bindEvents() {
        // Both branches read bindData, so it must be non-null whenever type is 2 or 3.
        if (type == TYPE_EMAIL_VERIFY) {
            txtPhone.setText(bindData.email);
        } else if (type == TYPE_NEW_PHONE_VERIFY) {
            txtSendTip.setText("您需要绑定的新手机：");
            txtTip.setText("您的新手机号验证");
            //将新绑定的手机显示在txtPhone处
            txtPhone.setText(bindData.code);
        }
    }

    @Override
    protected void loadData() {
        titleView.setLeftBtnImg(new AuthCodeBackListener(this));
        // Each mode gets its own send-code callback and its own code-input listener. Any other
        // type leaves both unset.
        if (type == TYPE_EMAIL_VERIFY) {//邮箱验证
            txtPostCode.setmListener(new EmailSendCodeCallback(this));
            editCode.setEditCodeListener(new AuthCodeInputListener(this));
        } else if (type == TYPE_NEW_PHONE_VERIFY) {//修改手机号码
            txtPostCode.setmListener(new PhoneSendCodeCallback(this));
            editCode.setEditCodeListener(new PhoneCodeInputListener(this));
        }
    }

    /**
     * 验证新绑定手机的验证码
     */
    final void bindNewPhone(String code) {
        // Sends the old phone, the email, the entered code and the new phone (bindData.code) to
        // changePhone. The fragment is both the observer's owner and its loading listener.
        RequestModel requestModel = new RequestModel();
        requestModel.put("old_phone", bindData.phone);
        requestModel.put("email", bindData.email);
        requestModel.put("auth_code", code);
        requestModel.put("phone",bindData.code);
        ApiClient.getApi().changePhone(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BindSuccessObserver(this, this));
    }

    /**
     * 提交验证码
     */
    final void verifyAuthCode(String code) {
        // Unlike bindNewPhone, no new phone is sent here: only the stored phone, the email and the
        // entered code go to verifyAccount.
        RequestModel requestModel = new RequestModel();
        requestModel.put("phone", bindData.phone);
        requestModel.put("email", bindData.email);
        requestModel.put("auth_code", code);
        ApiClient.getApi().verifyAccount(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers()).subscribe(new BindNextObserver(this, this));
    }

    final void showTip(String tip) {
        if (tipDialog == null) {
            tipDialog = new CountdownHelper(context, 500);
            tipDialog.setOnDismissListener(new AuthFinishDismissListener(this));
        }
        tipDialog.show(tip, true);
    }

    @Override
    public void onDestroyView() {
        // Runs before super while txtPostCode may still be bound. The null check covers a view
        // that was never bound or is already unbound.
        if (txtPostCode != null) {
            txtPostCode.setmListener(null);
            txtPostCode.stopCountdown();
        }
        super.onDestroyView();
    }
}

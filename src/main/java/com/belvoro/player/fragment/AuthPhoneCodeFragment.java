/*
 * Screen for entering a verification code sent to a phone or email, set up by an integer type
 * stored in the arguments. newInstance packs type, phone and email into the Bundle, and initViews
 * reads them back. bindEvents picks which address to show, masked or plain, and the prompt text.
 * loadData sets the title and attaches that type's code-complete and send-code listeners. The
 * listeners hold this fragment and use its phone, email, views, validateCode and showTip.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.MaskUtils;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.CountdownHelper;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.editcodeview.EditCodeView;

import skin.support.content.res.SkinCompatResources;

public class AuthPhoneCodeFragment extends BaseFragment
{

    /**
     * These values select the branch in bindEvents and loadData. Any other value matches no
     * branch, so only the back button gets wired.
     */
    public static final int TYPE_DEVICES = 0;
    public static final int TYPE_PHONE_VERIFY = 1;
    public static final int TYPE_CHANGE_PHONE = 2;
    public static final int TYPE_EMAIL_VERIFY = 3;
    public static final int TYPE_EMAIL_ADDRESS = 4;
    public static final int TYPE_GUIDE = 5;
    public static final int TYPE_BIND_PHONE = 6;
    public static final int TYPE_BIND_EMAIL = 7;

    @BindView(R.id.title_view)
    TitleView titleView;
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
    @BindView(R.id.txt_un_activate)
    TextView txtUnactivate;

    private int type;
    /**
     * Package-visible so the listener classes in this package can read phone and email.
     */
    String phone;
    String email;
    /**
     * Created lazily by showTip and reused afterwards.
     */
    private CountdownHelper tipView;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_auth_phone_code;
    }

    @Override
    protected void initViews() {
        // Without arguments, type stays 0 (TYPE_DEVICES) and phone and email stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default of 0 also maps a missing key to TYPE_DEVICES.
            type = bundle.getInt(getString(R.string.intent_key_type), 0);
            phone = bundle.getString(getString(R.string.intent_key_data));
            email = bundle.getString(getString(R.string.intent_key_string));
        }
    }

    @Override
    protected void bindEvents() {
        if (type == TYPE_DEVICES) {
            // Most types show a masked address; CHANGE_PHONE and EMAIL_ADDRESS show the value
            // unmasked. Only some types replace the prompt text; the others keep the layout's
            // default.
            txtPhone.setText(MaskUtils.maskPhone(phone));
        } else if (type == TYPE_PHONE_VERIFY) {
            txtPhone.setText(MaskUtils.maskPhone(phone));
        } else if (type == TYPE_CHANGE_PHONE) {
            txtPhone.setText(phone);
            txtSendTip.setText("您正在修改绑定手机号：");
        } else if (type == TYPE_EMAIL_VERIFY) {
            txtPhone.setText(MaskUtils.maskEmail(email));
            txtSendTip.setText("您的账户已绑定邮箱：");
        }
        else if (type == TYPE_EMAIL_ADDRESS) {
            txtPhone.setText(email);
            txtSendTip.setText("您的邮箱地址是：");
        }else if (type == TYPE_GUIDE) {
            txtPhone.setText(MaskUtils.maskPhone(phone));
        }
        else if (type == TYPE_BIND_PHONE) {
            txtPhone.setText(MaskUtils.maskEmail(email));
            txtSendTip.setText("您的账户已绑定邮箱：");
        }else if (type == TYPE_BIND_EMAIL) {
            txtPhone.setText(MaskUtils.maskPhone(phone));
            txtSendTip.setText("为保证您的账号安全请先进行身份校验：");
        }
    }

    @Override
    protected void loadData() {
        // The back handler is attached for every type, before the type-specific wiring.
        titleView.setLeftBtnImg(new AuthBackClickListener(this));
        if (type == TYPE_DEVICES) {
            titleView.setTitle(R.string.devices_manager);
            // Each type pairs an EditCodeView completion listener with a send callback on
            // txtPostCode. This pair is what differs between the flows.
            editCode.setEditCodeListener(new PhoneCodeInputListener(this));
            txtPostCode.setmListener(new SendCodeListener2(this));
        } else if (type == TYPE_PHONE_VERIFY) {
            titleView.setTitle("手机验证");
            editCode.setEditCodeListener(new CodeVerifyListener(this));
            // Only the phone-verify flow gets a right-hand title button, which opens email
            // verification instead.
            titleView.txtRight.setTextColor(SkinCompatResources.getColor(context, R.color.common_level1_base_color));
            titleView.setRightBtnTxt("邮箱验证",new EmailVerifyClickListener(this));
            txtPostCode.setmListener(new SendCodeListener(this));
        } else if (type == TYPE_EMAIL_VERIFY) {
            titleView.setTitle("邮箱验证");
            editCode.setEditCodeListener(new AuthCodeCompleteListener(this));
            txtPostCode.setmListener(new SendEmailCallback(this));
        }else if(type == TYPE_CHANGE_PHONE)
        {
            titleView.setTitle(R.string.str_bind_phone);
            editCode.setEditCodeListener(new PhoneCodeCompleteListener(this));
            txtPostCode.setmListener(new SendValidateCodeListener(this));
        }else if(type == TYPE_EMAIL_ADDRESS)
        {
            titleView.setTitle(R.string.bind_email);
            editCode.setEditCodeListener(new EmailCodeCompleteListener(this));
            txtPostCode.setmListener(new EmailSendButtonListener(this));
        }else if(type == TYPE_GUIDE)
        {
            titleView.setTitle(R.string.guide_step_2);
            editCode.setEditCodeListener(new PhoneCodeCompleteListener2(this));
            txtPostCode.setmListener(new AuthPhoneSendCodeListener(this));
        }else if(type == TYPE_BIND_PHONE)
        {
            titleView.setTitle(R.string.str_bind_phone);
            editCode.setEditCodeListener(new AuthPhoneCodeSubmitListener(this));
            txtPostCode.setmListener(new AuthEmailSendCodeListener(this));
        }else if(type == TYPE_BIND_EMAIL)
        {
            titleView.setTitle(R.string.bind_email);
            editCode.setEditCodeListener(new PhoneVerifyCodeSubmitListener(this));
            txtPostCode.setmListener(new AuthPhoneSendCodeListener2(this));
        }
    }

    /**
     * The keys come from string resources through the App instance, so they match the keys
     * initViews reads with getString.
     */
    public static AuthPhoneCodeFragment newInstance(int type, String phone,String email) {
        Bundle args = new Bundle();
        args.putInt(App.getInstance().getString(R.string.intent_key_type), type);
        args.putString(App.getInstance().getString(R.string.intent_key_data), phone);
        args.putString(App.getInstance().getString(R.string.intent_key_string), email);
        AuthPhoneCodeFragment fragment = new AuthPhoneCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        // Stops the send button's countdown as the view is destroyed, before the base-class
        // teardown runs.
        this.txtPostCode.stopCountdown();
        super.onDestroyView();
    }

    /**
     * Returns true only when the entered code has exactly getCodeLength characters. Empty and
     * partial input both show the same tip in txtErrorTip. For example, with a length of 6, "123"
     * fails and "123456" passes.
     */
    final boolean validateCode() {
        if (TextUtils.isEmpty(editCode.getCode())) {
            txtErrorTip.setTextColor(SkinCompatResources.getColor(context, R.color.common_subject1_color));
            ViewUtils.showTip(getString(R.string.login_input_code_tip), txtErrorTip);
            return false;
        } else if (editCode.getCode().length() != editCode.getCodeLength()) {
            txtErrorTip.setTextColor(SkinCompatResources.getColor(context, R.color.common_subject1_color));
            ViewUtils.showTip(getString(R.string.login_input_code_tip), txtErrorTip);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The first call creates the CountdownHelper and its dismiss listener; later calls reuse it,
     * so the listener is attached only once.
     */
    final void showTip(String msg) {
        if (tipView == null) {
            tipView = new CountdownHelper(context, 500);
            tipView.setOnDismissListener(new AuthDismissListener(this));
        }
        tipView.show(msg, true);
    }

}

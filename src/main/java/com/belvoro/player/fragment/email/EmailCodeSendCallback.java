/*
 * Gate for the send-code button on BindEmailFragment: onSend checks the typed address and only
 * then asks the fragment to request a code. The countdown-finished hook does nothing.
 */
package com.belvoro.player.fragment.email;

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.SendValidateButton;

/**
 * 邮箱格式正确才发送验证码
 */
class EmailCodeSendCallback implements SendValidateButton.SendCodeCallback {
    final BindEmailFragment fragment;

    EmailCodeSendCallback(BindEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSend() {
        // An invalid address shows the error tip in the fragment's tip view and returns before
        // sendEmailCode, so no request is made; e.g. "abc" with no @ stops here.
        if (!RegexUtils.isEmail(fragment.getEmail())) {
            ViewUtils.showTip(fragment.getString(R.string.input_email_error_tip), fragment.txtErrorTip);
            return;
        }
        fragment.sendEmailCode();
    }

    @Override
    public void onCountdownFinish() {
    }
}

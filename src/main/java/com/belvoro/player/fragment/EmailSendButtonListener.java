/*
 * Requests an email verification code when the send button in AuthPhoneCodeFragment is pressed.
 * The fragment's email is posted as tomail, and SendEmailCodeCallback receives the reply with the
 * loading view off and error toasts on.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

/**
 * 点击发送按钮
 */

class EmailSendButtonListener implements SendValidateButton.SendCodeCallback {
    final AuthPhoneCodeFragment authPhoneCodeFragment;

    EmailSendButtonListener(AuthPhoneCodeFragment authPhoneCodeFragment) {
        this.authPhoneCodeFragment = authPhoneCodeFragment;
    }

    @Override
    public void onSend() {
        // The countdown starts before the request goes out, so it runs even when sending fails.
        authPhoneCodeFragment.txtPostCode.startCountdown();
        RequestModel requestModel = new RequestModel();
        requestModel.put("tomail", authPhoneCodeFragment.email);
        ApiClient.getService().sendEmailCode(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain()).subscribe(new SendEmailCodeCallback(this, authPhoneCodeFragment, false, true));
    }

    @Override
    public void onCountdownFinish() {

    }
}

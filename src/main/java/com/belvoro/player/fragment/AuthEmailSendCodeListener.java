/*
 * Send-code callback for the email path. It starts the button's countdown, posts the fragment's
 * email address under "tomail", and handles the reply on the main thread with
 * EmailSendSuccessCallback.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class AuthEmailSendCodeListener implements SendValidateButton.SendCodeCallback {
    final AuthPhoneCodeFragment authFragment;

    AuthEmailSendCodeListener(AuthPhoneCodeFragment fragment) {
        authFragment = fragment;
    }

    @Override
    public void onSend() {
        // The countdown starts before the request is sent, not after its reply arrives.
        authFragment.txtPostCode.startCountdown();
        RequestModel requestModel = new RequestModel();
        requestModel.put("tomail", authFragment.email);
        // The fragment also serves as the loading listener. The flags false and true go to the
        // base observer as its loading and error-toast options.
        ApiClient.getInstance().sendEmailCode(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new EmailSendSuccessCallback(this, authFragment, false, true));
    }

    /**
     * Nothing happens when the countdown ends.
     */
    @Override
    public void onCountdownFinish() {

    }
}

/*
 * Send button callback that mails a verification code to bindData.email. When the button asks to
 * send, the countdown starts first, then the email request runs on RxSchedulers' schedulers and
 * SendEmailCodeObserver reports the outcome in the fragment's error tip.
 */
package com.belvoro.player.fragment.findaccount;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class EmailSendCodeCallback implements SendValidateButton.SendCodeCallback {
    final InputAuthCodeFragment fragment;

    EmailSendCodeCallback(InputAuthCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountdownFinish() {

    }

    @Override
    public void onSend() {
        // The countdown starts before the request, so it runs even if the send fails.
        fragment.txtPostCode.startCountdown();
        RequestModel param = new RequestModel();
        param.put("tomail", fragment.bindData.email);
        param.put("type", 1);
        ApiClient.getService()
                .sendEmailCode(param.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SendEmailCodeObserver(this, fragment, false, true));
    }
}

/*
 * Starts the send button countdown, then builds a version 2 request with the number, a type id and
 * a timestamp in seconds, encrypts it and posts it through sendSmsCode. Errors land in the
 * fragment's error tip through VerifyPhoneCodeObserver.
 */
package com.belvoro.player.fragment.findaccount;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

/**
 * Send button callback for SMS codes. It targets bindData.code, not bindData.phone.
 */
class PhoneSendCodeCallback implements SendValidateButton.SendCodeCallback {
    final InputAuthCodeFragment fragment;

    PhoneSendCodeCallback(InputAuthCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountdownFinish() {

    }

    @Override
    public void onSend() {
        fragment.txtPostCode.startCountdown();
        RequestModel param = new RequestModel();
        param.put("phone", fragment.bindData.code);
        param.put("typeid", 5);
        // Milliseconds divided by 1000 with integer division, so 12345 ms becomes 12.
        param.put("t", System.currentTimeMillis() / 1000);
        param.setApiVersion(2);
        param.encryptParam();
        // The observer gets false for both its showLoading and showError flags.
        ApiClient.getService()
                .sendSmsCode(param.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new VerifyPhoneCodeObserver(this, fragment, false, false));
    }
}

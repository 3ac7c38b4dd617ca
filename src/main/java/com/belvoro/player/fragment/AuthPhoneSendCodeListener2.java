/*
 * Phone send-code callback that differs from AuthPhoneSendCodeListener only in type id 5 and in
 * its reply handler. It starts the countdown, then sends an encrypted version-2 request with the
 * phone number and a timestamp in seconds.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class AuthPhoneSendCodeListener2 implements SendValidateButton.SendCodeCallback {
    final AuthPhoneCodeFragment authFragment;

    AuthPhoneSendCodeListener2(AuthPhoneCodeFragment fragment) {
        authFragment = fragment;
    }

    @Override
    public void onSend() {
        authFragment.txtPostCode.startCountdown();
        RequestModel requestModel = new RequestModel();
        requestModel.put("phone", authFragment.phone);
        requestModel.put("typeid", 5);
        // Milliseconds are divided by 1000, so the server receives whole seconds.
        requestModel.put("t",System.currentTimeMillis()/1000);
        requestModel.setApiVersion(2);
        requestModel.encryptParam();
        ApiClient.getInstance().sendPhoneCode(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new VerifyCodeCallback4(this, authFragment, false, false));
    }


    @Override
    public void onCountdownFinish() {

    }
}

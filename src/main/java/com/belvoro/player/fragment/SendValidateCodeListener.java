/*
 * Send-code callback for the phone verification fragment. When the button fires, it starts the
 * button's countdown, then builds a request with the phone, type id 5, a timestamp in seconds and
 * API version 2. It encrypts the parameters and sends them, and VerifyCodeCallback2 handles the
 * reply on the main thread.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class SendValidateCodeListener implements SendValidateButton.SendCodeCallback {
    final AuthPhoneCodeFragment fragment;
    SendValidateCodeListener(AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSend() {
        // The countdown starts before the request is sent, so it runs even if the request later
        // fails.
        fragment.txtPostCode.startCountdown();
        RequestModel requestModel = new RequestModel();
        requestModel.put("phone", fragment.phone);
        requestModel.put("typeid", 5);
        // Milliseconds are divided down to whole seconds, for example 12345 ms becomes 12.
        requestModel.put("t", System.currentTimeMillis() / 1000);
        requestModel.setApiVersion(2);
        requestModel.encryptParam();
        ApiClient.getService()
                .sendVerifyCode(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new VerifyCodeCallback2(this, fragment,false,false));
    }

    @Override
    public void onCountdownFinish() {

    }
}

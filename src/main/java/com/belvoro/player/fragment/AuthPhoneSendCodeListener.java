/*
 * Phone send-code callback. It starts the countdown, then builds a version-2 request holding the
 * phone number, type id 6 and a timestamp in seconds. It encrypts the parameters and sends the
 * request, with the reply going to VerifyCodeCallback3.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class AuthPhoneSendCodeListener implements SendValidateButton.SendCodeCallback {
    final AuthPhoneCodeFragment authFragment;

    AuthPhoneSendCodeListener(AuthPhoneCodeFragment fragment) {
        authFragment = fragment;
    }

    @Override
    public void onSend() {
        authFragment.txtPostCode.startCountdown();
        RequestModel requestModel = new RequestModel();
        requestModel.put("phone", authFragment.phone);
        requestModel.put("typeid", 6);
        // The timestamp is in seconds since the epoch, so 1000500 ms becomes 1000.
        requestModel.put("t", System.currentTimeMillis() / 1000);
        requestModel.setApiVersion(2);
        // Encryption runs only after every field and the API version are set.
        requestModel.encryptParam();
        // Both loading and error toasts are off for this request.
        ApiClient.getInstance().sendPhoneCode(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new VerifyCodeCallback3(this, authFragment, false, false));
    }

    @Override
    public void onCountdownFinish() {

    }
}

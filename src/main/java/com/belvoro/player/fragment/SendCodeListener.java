/*
 * Send-code callback for the phone-verify flow. It starts the button countdown, builds an
 * encrypted request for the fragment's phone and sends it, with VerifyCodeCallback handling the
 * response.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class SendCodeListener implements SendValidateButton.SendCodeCallback {

    final AuthPhoneCodeFragment fragment;

    SendCodeListener(AuthPhoneCodeFragment authphonecodefragment) {
        this.fragment = authphonecodefragment;
    }

    @Override
    public void onSend() {
        // The countdown starts before the request is sent, so a failed request leaves it running.
        fragment.txtPostCode.startCountdown();
        RequestModel requestmodel = new RequestModel();
        requestmodel.put("phone", fragment.phone);
        requestmodel.put("typeid", Integer.valueOf(5));
        // t is the current time in whole seconds; 1,700,000,123,456 ms becomes 1,700,000,123.
        requestmodel.put("t", Long.valueOf(System.currentTimeMillis() / 1000L));
        requestmodel.setApiVersion(2);
        // Encryption runs after every field is put and before getPriParams is read.
        requestmodel.encryptParam();
        // The fragment also serves as the loading listener for this call.
        ApiClient.getApi().getVerifyCode(requestmodel.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new VerifyCodeCallback(this, fragment, false, false));
    }

    /**
     * Nothing happens when the countdown ends.
     */
    @Override
    public void onCountdownFinish() {
    }
}

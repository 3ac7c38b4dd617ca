/*
 * Requests an SMS code for the fragment's phone number when the send button fires. It starts the
 * button countdown and posts an encrypted request, and VerifyCodeSubscriber handles the reply.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class SendCodeListener2 implements SendValidateButton.SendCodeCallback {
    final AuthPhoneCodeFragment fragment;

    SendCodeListener2(AuthPhoneCodeFragment authPhoneCodeFragment) {
        this.fragment = authPhoneCodeFragment;
    }

    @Override
    public void onSend() {
        // The countdown starts before the request is made, so it runs even if sending later fails.
        fragment.txtPostCode.startCountdown();
        RequestModel r = new RequestModel();
        r.put("phone", fragment.phone);
        r.put("typeid", 6);
        // The timestamp is in whole seconds: for example, 12345678 ms becomes 12345.
        r.put("t", System.currentTimeMillis() / 1000L);
        r.setApiVersion(2);
        r.encryptParam();
        ApiClient.getService()
                .sendPhoneCode(r.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new VerifyCodeSubscriber(this, fragment, false, false));
    }

    @Override
    public void onCountdownFinish() {

    }
}

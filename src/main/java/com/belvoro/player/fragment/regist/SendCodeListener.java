/*
 * Send-code callback for the registration phone field. onSend checks the number, starts the button
 * countdown, builds an encrypted request and subscribes RegistCodeObserver. That observer fills in
 * the returned code, or stops the countdown when the server rejects the request.
 */
package com.belvoro.player.fragment.regist;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

/**
 * 注册页发送验证码，返回的验证码填入输入框
 */
class SendCodeListener implements SendValidateButton.SendCodeCallback {

    final RegistFragment fragment;

    SendCodeListener(RegistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSend() {
        // An empty field and a malformed number get different toasts; both return before the
        // countdown starts or a request is built.
        if (TextUtils.isEmpty(fragment.editPhone.getText())) {
            fragment.showToast(R.string.login_input_phone_tip);
            return;
        }
        if (!RegexUtils.isMobileExact(fragment.editPhone.getText())) {
            fragment.showToast(R.string.login_input_phone_error_tip);
            return;
        }
        // The countdown starts before the request is sent; RegistCodeObserver stops it again on an
        // API error.
        fragment.txtPostCode.startCountdown();
        RequestModel request = new RequestModel();
        request.put("phone", fragment.editPhone.getText().toString());
        request.put("typeid", 1);
        // t is the current time in whole seconds; e.g. 12,345,678 ms becomes 12,345.
        request.put("t", System.currentTimeMillis() / 1000L);
        request.setApiVersion(2);
        // Called after every field and the API version are set; the call below then sends
        // getPriParams instead of the plain values.
        request.encryptParam();
        // RxSchedulers.applySchedulers is composed before subscribing, so the observer runs on the
        // threads that helper picks.
        ApiClient.getApi().getVerifyCode(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RegistCodeObserver(fragment));
    }

    @Override
    public void onCountdownFinish() {
    }
}

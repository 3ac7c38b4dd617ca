/*
 * Sends a registration verification code from the register screen. Only a non-empty phone that
 * passes RegexUtils.isMobileExact gets a request. The request carries the phone, a type and a time
 * in seconds, and is encrypted before it is sent. PhoneCodeFillCallback then fills in the code or
 * stops the countdown.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

/**
 * 注册页发送验证码，号码为空或格式不对时只提示
 */
class RegistSendCodeListener implements SendValidateButton.SendCodeCallback {

    final RegistActivity activity;

    RegistSendCodeListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSend() {
        if (TextUtils.isEmpty(activity.phoneEdit.getText())) {
            activity.showToast(R.string.login_input_phone_tip);
        } else if (!RegexUtils.isMobileExact(activity.phoneEdit.getText())) {
            activity.showToast(R.string.login_input_phone_error_tip);
        } else {
            // The countdown starts before the request; if the request fails, PhoneCodeFillCallback
            // stops it.
            activity.sendCodeButton.startCountdown();
            RequestModel request = new RequestModel();
            request.put("phone", activity.phoneEdit.getText().toString());
            request.put("typeid", 1);
            // Time in whole seconds: 12345678 ms becomes 12345.
            request.put("t", System.currentTimeMillis() / 1000L);
            request.setApiVersion(2);
            // Runs after every put, so the phone, type and time are all set when the parameters
            // are encrypted.
            request.encryptParam();
            ApiClient.getService().requestVerifyCode(request.getPriParams())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new PhoneCodeFillCallback(activity, activity.codeEdit, activity.sendCodeButton));
        }
    }

    /**
     * Nothing has to happen when the countdown ends.
     */
    @Override
    public void onCountdownFinish() {
    }
}

/*
 * When a code is requested, checks the login phone number, then logs a statistics record, starts
 * the button countdown, and sends an encrypted code request whose result VerifyCodeCallback
 * handles.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.SendValidateButton;

class SendCodeButtonListener implements SendValidateButton.SendCodeCallback {

    final LoginActivity activity;

    SendCodeButtonListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountdownFinish() {
    }

    @Override
    public void onSend() {
        // Empty input and a number that fails the exact mobile pattern each show their own toast
        // and send nothing.
        if(TextUtils.isEmpty(this.activity.editPhone.getText())) {
            this.activity.showToast(R.string.login_input_phone_tip);
        }
        else if(!RegexUtils.isMobileExact(this.activity.editPhone.getText())) {
            this.activity.showToast(R.string.login_input_phone_error_tip);
        }
        else {
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "27.5",
                    "phone", this.activity.editPhone.getText().toString()));
            // The countdown starts before the request goes out, and VerifyCodeCallback stops it if
            // the API reports an error.
            this.activity.txtPostCode.startCountdown();
            RequestModel request = new RequestModel();
            request.put("phone", this.activity.editPhone.getText().toString());
            request.put("typeid", 1);
            // The timestamp is in whole seconds, so 1,700,000,000,500 ms becomes 1,700,000,000.
            request.put("t", System.currentTimeMillis() / 1000L);
            request.setApiVersion(2);
            // encryptParam runs after every field is set and before getPriParams is read for the
            // call.
            request.encryptParam();
            // The login activity serves as the loading listener; false and true are the observer's
            // showLoading and showErrorToast arguments.
            ApiClient.getService().requestVerifyCode(request.getPriParams()).compose(RxSchedulers.transformer()).subscribe(new VerifyCodeCallback(this, this.activity, false, true));
        }
    }
}

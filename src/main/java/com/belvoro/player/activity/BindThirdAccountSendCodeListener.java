/*
 * Send-code callback for the bind screen's SendValidateButton. It checks the phone number, logs
 * the attempt, starts the countdown and requests a verification code; VerifyCodeCallback2 handles
 * the reply.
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

class BindThirdAccountSendCodeListener implements SendValidateButton.SendCodeCallback {
  final BindThirdAccountActivity activity;

  BindThirdAccountSendCodeListener(BindThirdAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSend() {
    // Empty input and numbers that fail RegexUtils.isMobileExact each show their own toast and
    // send no request.
    if (TextUtils.isEmpty(activity.editPhone.getText())) {
      activity.showToast(R.string.login_input_phone_tip);
    } else if(!RegexUtils.isMobileExact(activity.editPhone.getText())) {
      activity.showToast(R.string.login_input_phone_error_tip);
    } else {
      DaoManager.saveJsonRecord(StatisticsParams.buildParams("scene_id","27.11","phone",activity.editPhone.getText().toString()));
      // The countdown starts before the request goes out, and VerifyCodeCallback2 stops it if the
      // API reports an error.
      activity.txtPostCode.startCountdown();
      RequestModel requestModel = new RequestModel();
      requestModel.put("phone", activity.editPhone.getText().toString());
      requestModel.put("typeid", 5);
      // t is the current time in whole seconds; for example, 12345 ms becomes 12.
      requestModel.put("t", System.currentTimeMillis() / 1000);
      requestModel.setApiVersion(2);
      // encryptParam runs after all parameters are put and before getPriParams is read for the
      // request.
      requestModel.encryptParam();
      ApiClient.getService()
          .getBindVerifyCode(requestModel.getPriParams())
          .compose(RxSchedulers.applySchedulers())
          .subscribe(new VerifyCodeCallback2(this,activity, false, true));
    }
  }

  @Override
  public void onCountdownFinish() {
  }
}

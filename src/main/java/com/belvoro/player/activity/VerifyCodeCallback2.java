/*
 * Handles the bind-code response for BindThirdAccountSendCodeListener and reaches the activity
 * through that listener's activity field.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VerifyCodeModel;

class VerifyCodeCallback2 extends BaseObserver<VerifyCodeModel> {
  final BindThirdAccountSendCodeListener sendCodeListener;

  VerifyCodeCallback2(BindThirdAccountSendCodeListener sendCodeListener, LoadingListener loadingListener, boolean showLoading,
      boolean defaultOnError) {
    super(loadingListener, showLoading, defaultOnError);
    this.sendCodeListener = sendCodeListener;
  }

  @Override
  protected void onSuccess(VerifyCodeModel model) {
    // The returned auth code is written straight into the code field.
    sendCodeListener.activity.editCode.setText(model.getAuthCode());
  }

  @Override
  protected void onApiError(ApiException e) {
    // The countdown started in onSend is stopped so that it does not run on after a failed
    // request.
    sendCodeListener.activity.txtPostCode.stopCountdown();
  }
}

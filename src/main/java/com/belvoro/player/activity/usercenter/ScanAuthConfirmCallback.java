/*
 * On a successful confirm response, sets the scan-auth activity's result to RESULT_OK for its
 * caller and then starts polling.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class ScanAuthConfirmCallback extends BaseObserver<StatusModel> {
  final ScanAuthActivity activity;

  ScanAuthConfirmCallback(ScanAuthActivity activity, LoadingListener listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(StatusModel statusModel) {
    activity.setResult(Activity.RESULT_OK);
    activity.startPolling();
  }
}

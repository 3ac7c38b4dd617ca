/*
 * Receives the result of a third-party authorization. On completion it logs the returned data and
 * passes the platform and data to the activity's bindThirdParty. On error it shows the throwable's
 * message. Start and cancel do nothing.
 */
package com.belvoro.player.activity.usercenter;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class AccountSafeShareListener implements UMAuthListener {
  final AccountSafeActivity activity;

  AccountSafeShareListener(AccountSafeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart(SHARE_MEDIA platform) {

  }

  @Override
  public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    LogUtils.d(data);
    activity.bindThirdParty(platform,data);
  }

  @Override
  public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    activity.showErrorMessage(t.getMessage());
  }

  @Override
  public void onCancel(SHARE_MEDIA platform, int action) {

  }
}

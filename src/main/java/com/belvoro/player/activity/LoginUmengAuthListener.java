/*
 * Receives the outcome of a third-party authorisation through UMAuthListener. A completed auth
 * passes the platform and its returned map to LoginActivity.loginByThirdParty. An error shows the
 * throwable's message. Start and cancel do nothing, so a cancelled auth leaves the login screen as
 * it was.
 */
package com.belvoro.player.activity;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginUmengAuthListener implements UMAuthListener {
    final LoginActivity activity;

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        LogUtils.d(new Object[]{map});
        activity.loginByThirdParty(share_media, map);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        activity.showErrorMessage(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }

    LoginUmengAuthListener(LoginActivity activity) {
        this.activity = activity;
    }
}

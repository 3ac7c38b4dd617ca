/*
 * Third-party authorization callback for UserInfoActivity. On completion it logs the returned data
 * map and passes the platform and the map to bindThirdParty. On error it shows the throwable's
 * message, and start and cancel do nothing.
 */
package com.belvoro.player.activity.usercenter;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import com.blankj.utilcode.util.LogUtils;

/***
 * 第三方授权，获取用户信息回调
 */
class ShareAuthListener implements UMAuthListener {
    final UserInfoActivity activity;

    ShareAuthListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        LogUtils.d(map);
        activity.bindThirdParty(share_media, map);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // The text shown is the throwable's own message, which Java allows to be null.
        activity.showErrorMessage(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}

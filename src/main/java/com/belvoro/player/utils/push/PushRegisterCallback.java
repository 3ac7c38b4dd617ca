/*
 * On successful registration, logs the device token and asks PushManager to enable push again;
 * registration failures are ignored.
 */
package com.belvoro.player.utils.push;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.message.IUmengRegisterCallback;

final class PushRegisterCallback implements IUmengRegisterCallback {
    @Override
    public void onSuccess(String deviceToken) {
        LogUtils.d("registrationId", deviceToken);
        PushManager.enablePush();
    }

    @Override
    public void onFailure(String s, String s1) {

    }
}

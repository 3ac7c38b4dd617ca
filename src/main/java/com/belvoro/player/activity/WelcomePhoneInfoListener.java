package com.belvoro.player.activity;

import com.blankj.utilcode.util.LogUtils;

class WelcomePhoneInfoListener implements com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener {
    final WelcomeActivity activity;

    @Override
    public void getPhoneInfoStatus(int i, String s) {
        // Only logs the status code and message, and nothing else reacts.
        LogUtils.d("getPhoneInfoStatus", new Object[]{i, s});
    }

    WelcomePhoneInfoListener(WelcomeActivity activity) {
        this.activity = activity;
    }
}

package com.belvoro.player.activity;

import com.blankj.utilcode.util.W;

class WelcomePhoneInfoListener implements com.chuanglan.shanyan_sdk.d.d_2 {
    final WelcomeActivity activity;

    @Override
    public void a(int i, String s) {
        // Only passes the status code and message to W.b, and nothing else reacts.
        W.b("getPhoneInfoStatus", new Object[]{i, s});
    }

    WelcomePhoneInfoListener(WelcomeActivity activity) {
        this.activity = activity;
    }
}

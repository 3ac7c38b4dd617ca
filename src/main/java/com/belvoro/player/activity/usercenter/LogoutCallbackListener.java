package com.belvoro.player.activity.usercenter;

import com.belvoro.player.activity.WelcomeActivity;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.push.ActivityStack;

class LogoutCallbackListener implements skin.support.c_2.b_2 {
    final ClearCacheClickListener activity;

    LogoutCallbackListener(ClearCacheClickListener clearCacheClickListener) {
        this.activity = clearCacheClickListener;
    }

    @Override // skin.support.c_2.b_2
    public void b() {
    }

    @Override // skin.support.c_2.b_2
    public void onSuccess() {
        ActivityNavigator.start(this.activity.activity.activity, WelcomeActivity.class);
        ActivityStack.getInstance().finishAllExcept(WelcomeActivity.class);
    }

    @Override // skin.support.c_2.b_2
    public void a(String str) {
    }
}

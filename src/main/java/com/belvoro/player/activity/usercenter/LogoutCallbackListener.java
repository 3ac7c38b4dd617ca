/*
 * After a skin load succeeds, restarts the app at WelcomeActivity. It launches that activity and
 * then finishes the other activities on the stack; the start and failure callbacks do nothing.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.activity.WelcomeActivity;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.push.ActivityStack;

class LogoutCallbackListener implements skin.support.SkinCompatManager.SkinLoaderListener {
    final ClearCacheClickListener activity;

    LogoutCallbackListener(ClearCacheClickListener clearCacheClickListener) {
        this.activity = clearCacheClickListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        ActivityNavigator.start(this.activity.activity.activity, WelcomeActivity.class);
        ActivityStack.getInstance().finishAllExcept(WelcomeActivity.class);
    }

    @Override
    public void onFailed(String str) {
    }
}

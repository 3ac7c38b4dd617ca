/*
 * Opens the login screen, then finishes the register screen, so going back from login does not
 * return here.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * 已有账号，转到登录页并关闭注册页
 */
class RegistLoginListener implements View.OnClickListener {

    final RegistActivity activity;

    RegistLoginListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.start(activity);
        activity.finish();
    }
}

/*
 * Opens the login screen from PaySuccActivity's title bar without finishing the payment success
 * screen.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * 标题栏的登录按钮打开登录页
 */
class PaySuccLoginListener implements View.OnClickListener {
    final PaySuccActivity activity;

    PaySuccLoginListener(PaySuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.start(activity);
    }
}

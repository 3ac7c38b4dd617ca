/*
 * Opens the login screen from PayWayActivity's title bar without finishing the payment way screen.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * 标题栏的登录按钮打开登录页
 */
class PayWayLoginListener implements View.OnClickListener {
    final PayWayActivity activity;

    PayWayLoginListener(PayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.start(activity);
    }
}

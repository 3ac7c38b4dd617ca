package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.activity.LoginActivity;

/**
 * The title bar's login button opens the login screen.
 */
class LoginClickListener implements View.OnClickListener {
    final GiftCardExchangeActivity activity;

    LoginClickListener(GiftCardExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.start(activity);
    }
}

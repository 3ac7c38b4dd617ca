package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click from the view bound in LoginActivity_ViewBinding to
 * LoginActivity.onBtnLoginClicked. The DebouncingOnClickListener base drops repeat clicks until
 * the main thread runs again.
 */
class LoginButtonClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBtnLoginClicked();
    }
}

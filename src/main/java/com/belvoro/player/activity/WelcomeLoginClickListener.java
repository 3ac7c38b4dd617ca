package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click from the view bound in WelcomeActivity_ViewBinding to
 * WelcomeActivity.onBtnLoginClicked. The DebouncingOnClickListener base drops repeat clicks until
 * the main thread runs again.
 */
class WelcomeLoginClickListener extends DebouncingOnClickListener {
    final WelcomeActivity_ViewBinding binding;
    final WelcomeActivity activity;

    WelcomeLoginClickListener(WelcomeActivity_ViewBinding binding, WelcomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBtnLoginClicked();
    }
}

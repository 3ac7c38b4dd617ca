package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click from the view bound in WelcomeActivity_ViewBinding to
 * WelcomeActivity.onBtnTryClicked. The DebouncingOnClickListener base drops repeat clicks until
 * the main thread runs again.
 */
class WelcomeTryClickListener extends DebouncingOnClickListener {
    final WelcomeActivity_ViewBinding binding;
    final WelcomeActivity activity;

    WelcomeTryClickListener(WelcomeActivity_ViewBinding binding, WelcomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBtnTryClicked();
    }
}

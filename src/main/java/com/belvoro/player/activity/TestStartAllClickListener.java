package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click from the view bound in TestActivity_ViewBinding to
 * TestActivity.onBtnStartAllClicked. The DebouncingOnClickListener base drops repeat clicks until
 * the main thread runs again.
 */
class TestStartAllClickListener extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    TestStartAllClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBtnStartAllClicked();
    }
}

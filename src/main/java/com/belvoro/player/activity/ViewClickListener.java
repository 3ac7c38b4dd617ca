/*
 * Debounced click listener from InitActivity's binding that forwards accepted clicks to
 * InitActivity.onViewClicked.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
    final InitActivity_ViewBinding binding;
    final InitActivity activity;

    ViewClickListener(InitActivity_ViewBinding binding, InitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only for the clicks it lets through.
        activity.onViewClicked();
    }
}

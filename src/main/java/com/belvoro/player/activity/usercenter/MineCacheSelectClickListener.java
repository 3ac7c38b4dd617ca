/*
 * Sends clicks on MineCacheActivity's select area to onLinearSelectClicked. The ButterKnife
 * debouncing base class drops rapid repeat clicks, and the clicked view is ignored.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineCacheSelectClickListener extends DebouncingOnClickListener {

    private final MineCacheActivity activity;

    private final MineCacheActivity_ViewBinding binding;

    MineCacheSelectClickListener(MineCacheActivity_ViewBinding binding, MineCacheActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLinearSelectClicked();
    }
}

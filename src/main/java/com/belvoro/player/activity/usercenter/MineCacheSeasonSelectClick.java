/*
 * Routes a debounced tap to the season cache screen's select handler. DebouncingOnClickListener
 * drops taps within its debounce window, so rapid repeats reach onLinearSelectClicked at most
 * once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineCacheSeasonSelectClick extends DebouncingOnClickListener {
    final MineCacheSeasonActivity_ViewBinding binding;
    final MineCacheSeasonActivity activity;

    MineCacheSeasonSelectClick(MineCacheSeasonActivity_ViewBinding mineCacheSeasonActivity_ViewBinding, MineCacheSeasonActivity mineCacheSeasonActivity) {
        this.binding = mineCacheSeasonActivity_ViewBinding;
        this.activity = mineCacheSeasonActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onLinearSelectClicked();
    }
}

/*
 * Routes a debounced tap to the season cache screen's delete handler. DebouncingOnClickListener
 * drops taps within its debounce window, so rapid repeats reach onLinearDelClicked at most once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineCacheSeasonDelClick extends DebouncingOnClickListener {
    final MineCacheSeasonActivity_ViewBinding binding;
    final MineCacheSeasonActivity activity;

    MineCacheSeasonDelClick(MineCacheSeasonActivity_ViewBinding mineCacheSeasonActivity_ViewBinding, MineCacheSeasonActivity mineCacheSeasonActivity) {
        this.binding = mineCacheSeasonActivity_ViewBinding;
        this.activity = mineCacheSeasonActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onLinearDelClicked();
    }
}

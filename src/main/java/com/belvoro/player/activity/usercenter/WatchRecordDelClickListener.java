/*
 * Forwards a tap on the watch record screen's delete control to onLinearDelClicked. The Butter
 * Knife debouncing base makes rapid repeat taps fire only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WatchRecordDelClickListener extends DebouncingOnClickListener {
    private final WatchRecordActivity_ViewBinding binding;
    private final WatchRecordActivity activity;

    WatchRecordDelClickListener(WatchRecordActivity_ViewBinding binding, WatchRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLinearDelClicked();
    }

}

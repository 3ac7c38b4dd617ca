/*
 * Forwards a tap on the watch record screen's select control to onLinearSelectClicked. The
 * debouncing base drops further taps until the first click has been handled.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WatchRecordSelectClickListener extends DebouncingOnClickListener {
    private final WatchRecordActivity_ViewBinding binding;
    private final WatchRecordActivity activity;

    WatchRecordSelectClickListener(WatchRecordActivity_ViewBinding binding, WatchRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLinearSelectClicked();
    }


}

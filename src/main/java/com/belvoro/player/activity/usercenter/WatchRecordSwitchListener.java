/*
 * Passes the switch's new checked state to onBtnSwitchChange on the watch record screen whenever
 * the state changes, including changes made from code.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

class WatchRecordSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final WatchRecordActivity_ViewBinding binding;
    private final WatchRecordActivity activity;

    WatchRecordSwitchListener(WatchRecordActivity_ViewBinding binding, WatchRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.onBtnSwitchChange(b);
    }

}

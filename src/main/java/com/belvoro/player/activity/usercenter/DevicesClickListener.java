/*
 * Debounced click handler for the settings screen's devices row. It forwards each accepted click
 * to SettingActivity.onLinearDevicesClicked.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevicesClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    DevicesClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onLinearDevicesClicked();
    }
}

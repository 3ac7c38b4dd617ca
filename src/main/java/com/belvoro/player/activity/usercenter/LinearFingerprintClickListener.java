/*
 * Debounced click handler for the settings screen's fingerprint row. It forwards each accepted
 * click to SettingActivity.onLinearFingerprintClicked.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LinearFingerprintClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    LinearFingerprintClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onLinearFingerprintClicked();
    }
}

/*
 * Check-change listener for the settings screen's Wi-Fi auto-play switch. It passes each new
 * checked state to SettingActivity.onCboxWifiAutoPlayerChange.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

class WifiAutoPlayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    WifiAutoPlayCheckListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onCboxWifiAutoPlayerChange(isChecked);
    }
}

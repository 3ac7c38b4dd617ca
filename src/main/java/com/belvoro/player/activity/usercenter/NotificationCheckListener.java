/*
 * Check-change listener for the settings screen's notification switch. It passes each new checked
 * state to SettingActivity.onCboxNotificationChange.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    NotificationCheckListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onCboxNotificationChange(isChecked);
    }
}

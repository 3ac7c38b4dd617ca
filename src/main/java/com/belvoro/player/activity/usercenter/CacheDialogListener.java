/*
 * Dialog button handler that switches the cache setting off. It stores false under
 * player_setting_cache and unchecks the matching checkbox, so the screen and the saved value
 * agree.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class CacheDialogListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    CacheDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.preferences.putBoolean("player_setting_cache", false);
        activity.cboxWifiCache.setChecked(false);
    }
}

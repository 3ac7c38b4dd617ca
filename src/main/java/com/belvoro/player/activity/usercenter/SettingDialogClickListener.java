/*
 * Dialog button listener whose onClick takes no action, so a click only does what the dialog
 * itself does.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class SettingDialogClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingDialogClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}

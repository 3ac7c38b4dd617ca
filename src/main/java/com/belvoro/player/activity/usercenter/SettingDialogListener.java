/*
 * Dialog button handler whose click takes no action of its own.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class SettingDialogListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    SettingDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

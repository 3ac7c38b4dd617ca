/*
 * Dialog button listener that ignores which button was pressed and starts
 * FingerprintSwitchVerifyActivity, passing SettingActivity's activity field and 20.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class SettingFingerprintDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingFingerprintDialogListener(SettingActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FingerprintSwitchVerifyActivity.start(this.activity.activity, 20);
    }
}

/*
 * Dialog listener that unchecks cboxFingerprint whatever dialog or button index it gets, so the
 * setting goes back to off.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

/**
 * Cancelling the fingerprint dialog leaves fingerprint login off.
 */
class FingerprintEnableCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    FingerprintEnableCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cboxFingerprint.setChecked(false);
    }
}

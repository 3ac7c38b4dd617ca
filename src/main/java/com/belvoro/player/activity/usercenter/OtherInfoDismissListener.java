/*
 * Closes BlankOtherInfoActivity whenever the dialog it is attached to is dismissed, however the
 * dismissal happens.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class OtherInfoDismissListener implements DialogInterface.OnDismissListener {

    private final BlankOtherInfoActivity activity;

    OtherInfoDismissListener(BlankOtherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}

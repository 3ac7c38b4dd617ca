/*
 * Closes the blank-address screen whenever its dialog is dismissed, by any route, so the dialog
 * and the screen go away together.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class BlankAddressDismissListener implements DialogInterface.OnDismissListener {
    final BlankAddressActivity activity;

    BlankAddressDismissListener(BlankAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}

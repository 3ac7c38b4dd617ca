/*
 * Confirm handler for the payment dialog. It closes the dialog, marks the activity's result as OK,
 * and leaves through back navigation.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class PayDialogConfirmListener implements View.OnClickListener {

    private final RentPayHuaweiActivity activity;

    private final AlertDialog dialog;

    PayDialogConfirmListener(RentPayHuaweiActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // -1 is Activity.RESULT_OK, which the calling screen sees.
        activity.setResult(-1);
        activity.onBackPressed();
    }
}

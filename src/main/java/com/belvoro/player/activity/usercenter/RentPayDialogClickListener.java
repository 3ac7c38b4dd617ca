/*
 * Handles the dialog's button in RentPayActivity: it closes the dialog, marks the result as
 * RESULT_OK and then leaves the screen through onBackPressed.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.view.View;

class RentPayDialogClickListener implements View.OnClickListener {
    final RentPayActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    RentPayDialogClickListener(RentPayActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The result is set before going back so it is already in place when the activity finishes
        // and returns to its caller.
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }
}

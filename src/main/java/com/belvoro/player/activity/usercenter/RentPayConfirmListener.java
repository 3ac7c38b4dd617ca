/*
 * Submits payment for the selected rental on any dialog button, because which is not checked. The
 * false flag and the empty string are passed as given.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class RentPayConfirmListener implements DialogInterface.OnClickListener {
    final RentPayActivity activity;

    RentPayConfirmListener(RentPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.payWayView.submitPay(this.activity.selectedRent.getRid(), false, "");
    }
}

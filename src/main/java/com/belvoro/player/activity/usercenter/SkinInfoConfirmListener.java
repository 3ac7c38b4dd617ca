/*
 * Opens the rental payment screen from the skin screen's activity context on any dialog button,
 * because which is not checked.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class SkinInfoConfirmListener implements DialogInterface.OnClickListener {
    final SkinInfoActivity activity;

    SkinInfoConfirmListener(SkinInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RentPayActivity.start(this.activity.activity);
    }
}

/*
 * Back button handler on the rent payment screen that hands off to the activity's normal back
 * handling.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class RentPayBackListener implements View.OnClickListener {
    final RentPayHuaweiActivity activity;

    RentPayBackListener(RentPayHuaweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

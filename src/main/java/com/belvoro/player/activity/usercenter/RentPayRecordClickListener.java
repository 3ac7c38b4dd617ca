/*
 * Click handler on the rent payment screen that opens the rent record screen from that activity's
 * context.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class RentPayRecordClickListener implements View.OnClickListener {
    final RentPayHuaweiActivity activity;

    RentPayRecordClickListener(RentPayHuaweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RentRecordActivity.launch(activity.activity);
    }
}

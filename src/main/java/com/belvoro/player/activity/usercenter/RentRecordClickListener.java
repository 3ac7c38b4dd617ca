package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * Opens the rent record screen from the pay screen.
 */
class RentRecordClickListener implements View.OnClickListener {
    final RentPayActivity activity;

    RentRecordClickListener(RentPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RentRecordActivity.launch(activity.activity);
    }
}

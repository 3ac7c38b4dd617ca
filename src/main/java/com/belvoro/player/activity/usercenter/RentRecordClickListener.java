package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.activity.BaseActivity;

/**
 * Opens the rent record screen from the pay screen or the rent info screen.
 */
class RentRecordClickListener implements View.OnClickListener {
    final BaseActivity activity;

    RentRecordClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RentRecordActivity.launch(activity.activity);
    }
}

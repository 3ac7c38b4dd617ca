/*
 * Tap handler that opens DepositDetailActivity from the rent info screen; the tapped view is not
 * read.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 押金详情
 */
class DepositClickListener implements View.OnClickListener {
    final RentInfoActivity activity;

    DepositClickListener(RentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DepositDetailActivity.start(activity);
    }
}

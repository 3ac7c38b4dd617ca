/*
 * Click handler on the deposit detail screen that opens RefundDepositActivity, with the detail
 * screen as its context.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 申请退还押金
 */
class ApplyClickListener implements View.OnClickListener {
    final DepositDetailActivity activity;

    ApplyClickListener(DepositDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RefundDepositActivity.start(activity);
    }
}

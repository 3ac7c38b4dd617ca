/*
 * Opens RefundDepositActivity from the VIP user info screen.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 打开退还押金
 */
class RefundClickListener implements View.OnClickListener {
    final VipUserInfoActivity activity;

    RefundClickListener(VipUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RefundDepositActivity.start(activity);
    }
}

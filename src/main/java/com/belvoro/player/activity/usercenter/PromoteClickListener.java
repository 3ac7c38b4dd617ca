/*
 * Opens PromoteLevelActivity from the VIP user info screen.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 打开提升等级
 */
class PromoteClickListener implements View.OnClickListener {
    final VipUserInfoActivity activity;

    PromoteClickListener(VipUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PromoteLevelActivity.start(activity);
    }
}

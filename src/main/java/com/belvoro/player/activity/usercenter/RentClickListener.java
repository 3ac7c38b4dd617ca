/*
 * Opens RentPayActivity from the rent info screen to renew the membership.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 会员续费
 */
class RentClickListener implements View.OnClickListener {
    final RentInfoActivity activity;

    RentClickListener(RentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RentPayActivity.start(activity);
    }
}

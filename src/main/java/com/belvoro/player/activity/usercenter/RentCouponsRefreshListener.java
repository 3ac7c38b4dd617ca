package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.utils.push.SafeClickListener;

/**
 * A tap on the retry or empty view loads the coupons again.
 */
class RentCouponsRefreshListener extends SafeClickListener {
    final RentCouponsActivity activity;

    RentCouponsRefreshListener(RentCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.loadCoupons();
    }
}

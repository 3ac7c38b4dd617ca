/*
 * Use-button handler for CouponAdapter rows. It starts the rent payment screen from the adapter's
 * context, whichever coupon was tapped.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.usercenter.RentPayActivity;

class CouponRentClickListener implements View.OnClickListener {
    final CouponAdapter adapter;

    CouponRentClickListener(CouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        RentPayActivity.start(adapter.context);
    }
}

/*
 * Card click handler for CouponHorizonAdapter that starts the rent payment screen from the
 * adapter's context. The tapped coupon is not passed on.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.usercenter.RentPayActivity;

class CouponHorizonRentClickListener implements View.OnClickListener {
    final CouponHorizonAdapter adapter;

    CouponHorizonRentClickListener(CouponHorizonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        RentPayActivity.start(adapter.context);
    }
}

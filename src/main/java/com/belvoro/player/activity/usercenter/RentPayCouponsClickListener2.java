/*
 * Forwards clicks on the coupons row of RentPayHuaweiActivity to onLlCouponsClicked. The
 * ButterKnife debouncing base class drops rapid repeat clicks, and the clicked view is ignored.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RentPayCouponsClickListener2 extends DebouncingOnClickListener {

    private final RentPayHuaweiActivity activity;

    private final RentPayHuaweiActivity_ViewBinding binding;

    RentPayCouponsClickListener2(RentPayHuaweiActivity_ViewBinding binding, RentPayHuaweiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLlCouponsClicked();
    }
}

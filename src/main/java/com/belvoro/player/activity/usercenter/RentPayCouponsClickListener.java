/*
 * Forwards a click on the rent payment screen's coupons row to its handler. The debouncing base
 * ignores repeat clicks that arrive before the first is handled.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RentPayCouponsClickListener extends DebouncingOnClickListener {
    final RentPayActivity_ViewBinding binding;
    final RentPayActivity activity;

    RentPayCouponsClickListener(RentPayActivity_ViewBinding binding, RentPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onLlCouponsClicked();
    }
}

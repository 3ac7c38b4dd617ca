/*
 * Handles taps on a rent plan. It marks the tapped position in the adapter and makes that plan the
 * selected rent. It also resets coupon choice to "use coupons" with no specific coupon, then
 * requests a new order price.
 */
package com.belvoro.player.activity.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;

class RentPayItemClickListener extends RecyclerItemClickListener {
    final RentPayActivity activity;

    RentPayItemClickListener(RentPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        activity.rentAdapter.setSelectedPosition(position);
        activity.selectedRent = activity.rentAdapter.getData().get(position);
        // The reset lets RentCouponPriceSubscriber pick the reply's coupon for the newly chosen
        // plan instead of carrying over the old choice.
        activity.useCoupon = true;
        activity.selectedCoupon = null;
        activity.requestRentOrder();
    }
}

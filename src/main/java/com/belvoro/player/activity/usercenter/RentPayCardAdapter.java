/*
 * Item-click handler for the rent package list. A tap marks the row as selected, records its
 * package, resets the coupon choice and asks for a new payment quote.
 */
package com.belvoro.player.activity.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;

/******
 * 套餐列表点击事件
 */

class RentPayCardAdapter extends RecyclerItemClickListener {
    final RentPayHuaweiActivity activity;

    RentPayCardAdapter(RentPayHuaweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        activity.rentProductAdapter.setSelectedPosition(position);
        activity.selectedRent = activity.rentProductAdapter.getData().get(position);
        // Coupon state is reset before requestPay, so the quote for the new package starts from
        // using a coupon with none picked yet, not from the previous package's choice.
        activity.useCoupon = true;
        activity.selectedCoupon = null;
        activity.requestPay();
    }
}

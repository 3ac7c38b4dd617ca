/*
 * Fills the coupon list's empty view with a blank-card image and a no-coupons message, and reloads
 * the coupons when that view is clicked.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

class CouponsEmptyViewHolder extends SafeClickListener {
    final CouponsFragment fragment;

    CouponsEmptyViewHolder(CouponsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindEmptyView(View view) {
        // Both views are looked up in the view passed in, so its layout must contain img_empty and
        // txt_empty_tip.
        ImageView imgEmpty = view.findViewById(R.id.img_empty);
        TextView txtEmptyTip = view.findViewById(R.id.txt_empty_tip);
        imgEmpty.setImageResource(R.mipmap.blank_card);
        txtEmptyTip.setText("暂时没有优惠券");
    }

    @Override
    public void onSafeClick(View view) {
        // A click on the empty view retries the coupon request.
        fragment.loadCoupons();
    }
}

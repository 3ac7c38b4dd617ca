/*
 * Handles the coupon price response for the rent pay activity. It stores the parsed pay amount and
 * the coupon count, and labels the pay button with the formatted price. It then puts the coupon
 * row into one of three states: no coupons, the returned user card applied, or coupons declined.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.RentCouponPriceModel;
import com.belvoro.player.utils.TimeUtils;

class RentCouponPriceCallback extends BaseObserver<RentCouponPriceModel> {
    final RentPayHuaweiActivity activity;

    RentCouponPriceCallback(RentPayHuaweiActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onStart() {
        // The inherited showLoading flag is cleared when the request starts.
        showLoading = false;
    }

    @Override
    protected void onSuccess(RentCouponPriceModel data) {
        activity.payAmount = TimeUtils.parsePrice(data.getPrice());
        activity.btnPay.setText("去支付" + TimeUtils.formatPrice(data.getPrice()));
        activity.couponCount = data.getNum();

        // A count of zero or below drops any selected coupon. The arrow is hidden with INVISIBLE,
        // so it keeps its space in the row.
        if (data.getNum() <= 0) {
            activity.selectedCoupon = null;
            activity.llCoupons.txtInfo.setText("无可用优惠券");
            activity.llCoupons.imgArrow.setVisibility(View.INVISIBLE);
        } else {
            // useCoupon decides between applying the returned user card and showing the row as
            // declined, and the arrow stays visible in both cases.
            if (activity.useCoupon) {
                activity.selectedCoupon = data.getUserCards();
                // The figure shown is payAmount minus the rent's own parsed price, formatted and
                // then followed by the unit_yuan string.
                String couponPrice = TimeUtils.formatAmount(activity.payAmount - TimeUtils.parsePrice(data.getRent().getPrice()));
                String msg = couponPrice + activity.getString(R.string.unit_yuan);
                activity.llCoupons.txtInfo.setText(msg);
                activity.llCoupons.imgArrow.setVisibility(View.VISIBLE);
            } else {
                activity.selectedCoupon = null;
                activity.llCoupons.txtInfo.setText("不使用优惠");
                activity.llCoupons.imgArrow.setVisibility(View.VISIBLE);
            }
        }
    }
}

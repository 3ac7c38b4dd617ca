/*
 * Applies a rent-order price reply to RentPayActivity. It stores the payable amount, labels the
 * pay button, and updates the coupon row. When no coupons are available, or the user has declined
 * them, the selected coupon is cleared; otherwise it is taken from the reply. The coupon row shows
 * one of three states: no coupons, a coupon amount, or no discount.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.RentCouponPriceModel;
import com.belvoro.player.utils.TimeUtils;

class RentCouponPriceSubscriber extends BaseObserver<RentCouponPriceModel> {
    final RentPayActivity activity;

    RentCouponPriceSubscriber(RentPayActivity activity, LoadingListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    protected void onStart() {
        // Clears BaseObserver's showLoading flag when the request starts, so this price request
        // shows no loading indicator.
        showLoading = false;
    }

    @Override
    protected void onSuccess(RentCouponPriceModel data) {
        // payAmount holds the parsed price, while the button shows the same price through
        // formatPriceDisplay.
        activity.payAmount = TimeUtils.parsePrice(data.getPrice());
        activity.btnPay.setText("去支付" + TimeUtils.formatPriceDisplay(data.getPrice()));
        activity.couponCount = data.getNum();
        // A count of zero or less clears any chosen coupon and hides the arrow, so the row reads
        // as having nothing to pick.
        if (data.getNum() <= 0) {
            activity.selectedCoupon = null;
            activity.llCoupons.txtInfo.setText("无可用优惠券");
            activity.llCoupons.imgArrow.setVisibility(View.INVISIBLE);
        } else {
            // useCoupon is set to true by RentPayItemClickListener whenever a plan is chosen. The
            // row then shows payAmount minus the parsed rent price, formatted in yuan with the
            // unit string appended.
            if (activity.useCoupon) {
                activity.selectedCoupon = data.getUserCards();
                String couponPriceDisplay = TimeUtils.formatYuan(activity.payAmount - TimeUtils.parsePrice(data.getRent().getPrice()))
                        + activity.getString(R.string.unit_yuan);
                activity.llCoupons.txtInfo.setText(couponPriceDisplay);
                activity.llCoupons.imgArrow.setVisibility(View.VISIBLE);
            } else {
                // With coupons available but declined, the arrow stays visible so a coupon can
                // still be chosen.
                activity.selectedCoupon = null;
                activity.llCoupons.txtInfo.setText("不使用优惠");
                activity.llCoupons.imgArrow.setVisibility(View.VISIBLE);
            }
        }
    }
}

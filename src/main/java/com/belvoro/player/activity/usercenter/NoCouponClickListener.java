package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvoro.player.R;

/**
 * 不使用优惠券: the caller gets the boolean flag set to false and no coupon.
 */
class NoCouponClickListener implements View.OnClickListener {
    final RentCouponsActivity activity;

    NoCouponClickListener(RentCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra(activity.getString(R.string.intent_key_boolean), false);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

/*
 * Marks the gift card as the chosen way by passing TYPE_GIFT_CARD and the activity to
 * PayWayActivity.choosePayWay.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * 选择支付方式
 */
class PayWayGiftCardListener implements View.OnClickListener {
    final PayWayActivity activity;

    PayWayGiftCardListener(PayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayWayActivity.choosePayWay(activity, PayWayActivity.TYPE_GIFT_CARD);
    }
}

/*
 * Marks Alipay as the chosen way by passing TYPE_ALIPAY and the activity to
 * PayWayActivity.choosePayWay.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * 选择支付方式
 */
class PayWayAlipayListener implements View.OnClickListener {
    final PayWayActivity activity;

    PayWayAlipayListener(PayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayWayActivity.choosePayWay(activity, PayWayActivity.TYPE_ALIPAY);
    }
}

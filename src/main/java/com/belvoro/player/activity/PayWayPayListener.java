package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.activity.usercenter.GiftCardExchangeActivity;

/**
 * 支付: a gift card is exchanged on its own screen. This flow has no order endpoint for Alipay or
 * WeChat, so those ways are refused and nothing is paid.
 */
class PayWayPayListener implements View.OnClickListener {
    final PayWayActivity activity;

    PayWayPayListener(PayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedWay == PayWayActivity.TYPE_GIFT_CARD) {
            GiftCardExchangeActivity.start(activity, activity.integerArg);
        } else {
            activity.showErrorMessage("暂不支持该支付方式");
        }
    }
}

/*
 * Passes the WeChat type to PayWayActivity.choosePayWay when its row is tapped; paying itself goes
 * only through PayWayPayListener.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * 选择支付方式
 */
class PayWayWechatListener implements View.OnClickListener {
    final PayWayActivity activity;

    PayWayWechatListener(PayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayWayActivity.choosePayWay(activity, PayWayActivity.TYPE_WECHAT);
    }
}

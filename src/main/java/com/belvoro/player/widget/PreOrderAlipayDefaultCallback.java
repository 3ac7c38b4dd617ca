/*
 * Variant without a loading listener that also passes a successful PreOrderModel to
 * startWechatPay.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.PreOrderModel;

class PreOrderAlipayDefaultCallback extends BaseObserver<PreOrderModel> {
    final PayWayView payWayView;

    PreOrderAlipayDefaultCallback(PayWayView view) {
        payWayView = view;
    }

    @Override
    protected void onSuccess(PreOrderModel preOrderModel) {
        payWayView.startWechatPay(preOrderModel);
    }
}

/*
 * Observer for a pre-order request whose success path passes the returned URL to
 * PayWayView.startAlipay; only onSuccess is overridden here.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.PreOrderModel;

class PreOrderCallback2 extends BaseObserver<PreOrderModel> {

    final PayWayView payWayView;

    PreOrderCallback2(PayWayView payWayView) {
        this.payWayView = payWayView;
    }

    @Override
    protected void onSuccess(PreOrderModel data) {
        payWayView.startAlipay(data.getUrl());
    }
}

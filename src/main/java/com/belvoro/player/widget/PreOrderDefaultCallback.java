/*
 * Variant without a loading listener; on success it calls startJdPay with the returned model.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.PreOrderModel;

class PreOrderDefaultCallback extends BaseObserver<PreOrderModel> {
    final PayWayView payWayView;

    PreOrderDefaultCallback(PayWayView view) {
        payWayView = view;
    }

    @Override
    protected void onSuccess(PreOrderModel preOrderModel) {
        payWayView.startJdPay(preOrderModel);
    }
}

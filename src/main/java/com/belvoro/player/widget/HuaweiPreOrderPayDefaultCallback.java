/*
 * Fallback observer without a loading listener: it uses BaseObserver's no-argument constructor and
 * calls startHuaweiPayFallback with the model on success.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.PreOrderHuaweiModel;

class HuaweiPreOrderPayDefaultCallback extends BaseObserver<PreOrderHuaweiModel> {
    final PayWayView payWayView;

    HuaweiPreOrderPayDefaultCallback(PayWayView view) {
        payWayView = view;
    }

    @Override
    protected void onSuccess(PreOrderHuaweiModel huaweiPreOrderModel) {
        payWayView.startHuaweiPayFallback(huaweiPreOrderModel);
    }
}

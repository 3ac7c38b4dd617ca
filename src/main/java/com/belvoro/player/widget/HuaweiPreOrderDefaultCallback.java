/*
 * Same as the Huawei pre-order observer but built with BaseObserver's no-argument constructor, so
 * no loading listener is given; success still calls startHuaweiPay.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.PreOrderHuaweiModel;

class HuaweiPreOrderDefaultCallback extends BaseObserver<PreOrderHuaweiModel> {
    final PayWayView payWayView;

    HuaweiPreOrderDefaultCallback(PayWayView view) {
        payWayView = view;
    }

    @Override
    protected void onSuccess(PreOrderHuaweiModel huaweiPreOrderModel) {
        payWayView.startHuaweiPay(huaweiPreOrderModel);
    }
}

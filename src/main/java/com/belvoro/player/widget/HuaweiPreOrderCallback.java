/*
 * Request observer for a Huawei pre-order: on success it passes the returned model to
 * PayWayView.startHuaweiPay, and it hands its loading listener to BaseObserver's constructor.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.PreOrderHuaweiModel;

class HuaweiPreOrderCallback extends BaseObserver<PreOrderHuaweiModel> {
    final PayWayView payWayView;

    HuaweiPreOrderCallback(PayWayView view, LoadingListener loadingListener) {
        super(loadingListener);
        payWayView = view;
    }

    @Override
    protected void onSuccess(PreOrderHuaweiModel huaweiPreOrderModel) {
        payWayView.startHuaweiPay(huaweiPreOrderModel);
    }
}

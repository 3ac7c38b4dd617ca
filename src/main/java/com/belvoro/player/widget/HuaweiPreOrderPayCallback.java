/*
 * Request observer that sends a successful Huawei pre-order result to
 * PayWayView.startHuaweiPayFallback rather than startHuaweiPay, passing its loading listener up to
 * BaseObserver.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.PreOrderHuaweiModel;

class HuaweiPreOrderPayCallback extends BaseObserver<PreOrderHuaweiModel> {
    final PayWayView payWayView;

    HuaweiPreOrderPayCallback(PayWayView view, LoadingListener loadingListener) {
        super(loadingListener);
        payWayView = view;
    }

    @Override
    protected void onSuccess(PreOrderHuaweiModel huaweiPreOrderModel) {
        payWayView.startHuaweiPayFallback(huaweiPreOrderModel);
    }
}

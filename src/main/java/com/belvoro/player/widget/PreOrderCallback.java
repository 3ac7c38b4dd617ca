/*
 * Request observer that passes a successful PreOrderModel to PayWayView.startJdPay, giving its
 * loading listener to BaseObserver.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.PreOrderModel;

class PreOrderCallback extends BaseObserver<PreOrderModel> {
    final PayWayView payWayView;

    PreOrderCallback(PayWayView view, LoadingListener loadingListener) {
        super(loadingListener);
        payWayView = view;
    }

    @Override
    protected void onSuccess(PreOrderModel preOrderModel) {
        payWayView.startJdPay(preOrderModel);
    }
}

/*
 * Request observer that, on success, hands the returned PreOrderModel to PayWayView.startWechatPay
 * and passes its loading listener up to BaseObserver.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.PreOrderModel;

class PreOrderAlipayCallback extends BaseObserver<PreOrderModel> {
    final PayWayView payWayView;

    PreOrderAlipayCallback(PayWayView view, LoadingListener loadingListener) {
        super(loadingListener);
        payWayView = view;
    }

    @Override
    protected void onSuccess(PreOrderModel preOrderModel) {
        payWayView.startWechatPay(preOrderModel);
    }
}

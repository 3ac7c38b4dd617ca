/*
 * Request observer that takes only the URL out of a successful PreOrderModel and passes it to
 * PayWayView.startAlipay, with its loading listener given to BaseObserver.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.PreOrderModel;

class PreOrderUrlCallback extends BaseObserver<PreOrderModel> {
    final PayWayView payWayView;

    PreOrderUrlCallback(PayWayView view, LoadingListener loadingListener) {
        super(loadingListener);
        payWayView = view;
    }

    @Override
    protected void onSuccess(PreOrderModel preOrderModel) {
        payWayView.startAlipay(preOrderModel.getUrl());
    }
}

/*
 * Request observer for a JD signing response that passes the JDSignModel to
 * PayWayView.startJdSignPay on success, giving its loading listener to BaseObserver.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.JDSignModel;

class JDSignCallback extends BaseObserver<JDSignModel> {
    final PayWayView payWayView;

    JDSignCallback(PayWayView view, LoadingListener loadingListener) {
        super(loadingListener);
        payWayView = view;
    }

    @Override
    protected void onSuccess(JDSignModel jdSignModel) {
        payWayView.startJdSignPay(jdSignModel);
    }
}

/*
 * Same as the JD signing observer but with no loading listener; success calls startJdSignPay with
 * the model.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.JDSignModel;

class JDSignDefaultCallback extends BaseObserver<JDSignModel> {
    final PayWayView payWayView;

    JDSignDefaultCallback(PayWayView view) {
        payWayView = view;
    }

    @Override
    protected void onSuccess(JDSignModel jdSignModel) {
        payWayView.startJdSignPay(jdSignModel);
    }
}

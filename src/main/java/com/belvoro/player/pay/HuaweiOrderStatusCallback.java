/*
 * Turns the server's order-status reply, requested after an unclear Huawei payment result, into a
 * final success or error on the manager's shared callback.
 */
package com.belvoro.player.pay;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class HuaweiOrderStatusCallback extends BaseObserver<StatusModel> {

    final HuaweiPayManager owner;

    HuaweiOrderStatusCallback(HuaweiPayManager owner, LoadingListener listener) {
        super(listener);
        this.owner = owner;
    }

    @Override
    protected void onStart() {
        // Clears the inherited showErrorToast flag at start, so failures here reach the user only
        // through the pay callback.
        showErrorToast = false;
    }

    @Override
    protected void handleResult(StatusModel result) {
        // Only status 1 counts as paid; any other value, e.g. 0, is reported as error 30005, the
        // same code used when the request itself fails.
        if (result.getStatus() == 1) {
            owner.callback.onPaySuccess(PayResultCallBack.PayType.HUAWEIPAY);
        } else {
            owner.callback.onPayError(PayResultCallBack.PayType.HUAWEIPAY, 30005);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        owner.callback.onPayError(PayResultCallBack.PayType.HUAWEIPAY, 30005);
    }

}

/*
 * Maps the Huawei SDK pay result code onto the manager's callback: success, cancel, error, or a
 * server status query when the outcome is unclear.
 */
package com.belvoro.player.pay;

import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.belvoro.player.http.LoadingListener;

class HuaweiPayHandler implements PayHandler {

    final HuaweiPayManager owner;
    final LoadingListener listener;

    HuaweiPayHandler(HuaweiPayManager owner, LoadingListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    // 支付结果回调
    @Override
    public void onResult(int i, PayResultInfo payResultInfo) {
        // Success needs both code 0 and non-null result info; code 0 with null info matches no
        // other branch and ends as onPayError with code 0.
        if (i == 0 && payResultInfo != null) {
            if (owner.callback != null) {
                owner.callback.onPaySuccess(PayResultCallBack.PayType.HUAWEIPAY);
            }
        } else if (i == -1005 || i == 30002 || i == 30005) {
            // 结果未明，向服务端查询订单状态
            owner.checkPayStatus(listener);
        } else if (i == 30000) {
            if (owner.callback != null) {
                owner.callback.onPayCancel(PayResultCallBack.PayType.HUAWEIPAY);
            }
        } else {
            if (owner.callback != null) {
                // Unmatched codes are passed on unchanged as the error code.
                owner.callback.onPayError(PayResultCallBack.PayType.HUAWEIPAY, i);
            }
        }
    }
}

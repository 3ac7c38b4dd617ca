/*
 * Runs one Alipay payment per instance: the constructor stores the order string and callback and
 * builds a PayTask from the given context, which must be an Activity or the cast throws. pay runs
 * AlipayRunnable on a new thread together with a handler that turns the status string carried in a
 * Message into one callback call.
 */
package com.belvoro.player.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.belvoro.player.pay.PayResultCallBack;

import java.lang.ref.WeakReference;

public class AlipayManager {

    PayTask payTask;
    String orderInfo;
    PayResultCallBack callback;

    public AlipayManager(Context context, String orderInfo, PayResultCallBack callback) {
        this.orderInfo = orderInfo;
        this.callback = callback;
        payTask = new PayTask((Activity) context);
    }

    public static final int ERROR_UNKNOWN = 1;
    public static final int ERROR_INVALID_PARAMS = 2;   // 订单支付失败
    public static final int ERROR_PAY_FAILED = 3;       // 支付失败

    public void pay() {
        // Handler's no-argument constructor binds to the calling thread's Looper, so pay must be
        // called from a thread that has one, normally the main thread.
        AlipayResultHandler handler = new AlipayResultHandler(callback);
        new Thread(new AlipayRunnable(this, handler)).start();
    }

    private static class AlipayResultHandler extends Handler {

        /**
         * Held weakly so a pending result does not keep the callback alive; if it has been
         * collected, the result is dropped.
         */
        private WeakReference<PayResultCallBack> callbackRef;

        public AlipayResultHandler(PayResultCallBack callback) {
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            PayResultCallBack resultCallBack = this.callbackRef.get();
            if (resultCallBack == null) return;
            // msg.obj must be a String status; e.g. "9000" calls onPaySuccess, "8000"
            // onPayPending, and any unlisted value ends as ERROR_UNKNOWN.
            String resultStatus = (String) msg.obj;
            if (TextUtils.equals(resultStatus, "9000")) {
                //支付成功
                resultCallBack.onPaySuccess(PayResultCallBack.PayType.AliPay);
            } else if (TextUtils.equals(resultStatus, "8000")) {
                //正在处理中
                resultCallBack.onPayPending();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                //支付取消
                resultCallBack.onPayCancel(PayResultCallBack.PayType.AliPay);
            } else if (TextUtils.equals(resultStatus, "6002")) {
                //网络连接出错
                resultCallBack.onPayError(PayResultCallBack.PayType.AliPay, ERROR_PAY_FAILED);
            } else if (TextUtils.equals(resultStatus, "4000")) {
                //订单支付失败
                resultCallBack.onPayError(PayResultCallBack.PayType.AliPay, ERROR_INVALID_PARAMS);
            } else {
                //其他支付错误
                resultCallBack.onPayError(PayResultCallBack.PayType.AliPay, ERROR_UNKNOWN);
            }
        }
    }
}

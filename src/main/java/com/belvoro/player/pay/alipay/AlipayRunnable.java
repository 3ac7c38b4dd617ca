package com.belvoro.player.pay.alipay;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

/**
 * 支付宝支付: PayTask blocks until the payment ends, so it runs off the main thread; its
 * resultStatus goes to the handler.
 */
class AlipayRunnable implements Runnable {
    final AlipayManager manager;
    final Handler handler;

    AlipayRunnable(AlipayManager manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void run() {
        Map<String, String> result = manager.payTask.payV2(manager.orderInfo, true);
        Message msg = handler.obtainMessage();
        msg.obj = result.get("resultStatus");
        handler.sendMessage(msg);
    }
}

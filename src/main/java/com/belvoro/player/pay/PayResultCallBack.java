package com.belvoro.player.pay;

/**
 * 支付回调
 */
public interface PayResultCallBack {

    void onPayPending();

    void onPaySuccess(PayType type);

    void onPayCancel(PayType type);

    void onPayError(PayType type, int code);

    enum PayType {
        AliPay,     // 阿里
        WXPay,      // 微信
        JDPay,      // 京东支付
        JDSignPay,  // 京东签约并支付
        JDSignChangePrice, // 京东签约并支付 直接处理为支付成功
        HUAWEIPAY,  // 华为支付
        HUAWEISIGN, // 华为订购签约
    }

}

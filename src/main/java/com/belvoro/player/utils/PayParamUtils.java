package com.belvoro.player.utils;

import com.belvoro.player.model.PreOrderModel;

/**
 * 支付参数
 */
public class PayParamUtils {

    /**
     * The pre-order carries the pay way's parameters in its url field: Alipay's order string, or
     * the JSON that WeChat and JD pay read.
     */
    public static String toPayParams(PreOrderModel model) {
        return model == null ? null : model.getUrl();
    }
}

/*
 * Wraps the single status code returned for a gift card exchange; a missing key reads as 0.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 礼品卡兑换结果
 */
public class GiftCardExchangeModel {

    @JSONField(name = "status")
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}

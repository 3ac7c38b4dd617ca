/*
 * Holds two values read from JSON, the is_change_price int and the requestUrl string;
 * isChangePrice is 0 when the key is absent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class JDSignModel {

    @JSONField(name = "is_change_price")
    private int isChangePrice;
    @JSONField(name = "requestUrl")
    private String requestUrl;

    public int getIsChangePrice() {
        return isChangePrice;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setIsChangePrice(int isChangePrice) {
        this.isChangePrice = isChangePrice;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}

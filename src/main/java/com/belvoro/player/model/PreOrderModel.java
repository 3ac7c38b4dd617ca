/*
 * Holds the one url field of a pre-order response, filled by fastjson from the key url.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 预下单结果: 支付页地址
 */
public class PreOrderModel {

    @JSONField(name = "url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

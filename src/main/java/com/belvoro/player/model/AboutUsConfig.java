/*
 * Holds the about page address, read from the url key of the configuration JSON.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 关于我们页面配置
 */
public class AboutUsConfig {

    @JSONField(name = "url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

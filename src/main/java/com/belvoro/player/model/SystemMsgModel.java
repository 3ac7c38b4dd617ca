/*
 * Holds one system message as fastjson maps it from JSON: an aid, its content, its creation time
 * and an h5 page url.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 系统消息
 */
public class SystemMsgModel {

    @JSONField(name = "aid")
    private String aid;
    @JSONField(name = "content")
    private String content;
    /**
     * createAt is kept as the raw string from the JSON and is never parsed as a date here.
     */
    @JSONField(name = "create_at")
    private String createAt;
    /**
     * h5Url maps the key h5_url and may be null when the message has no page.
     */
    @JSONField(name = "h5_url")
    private String h5Url;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

}

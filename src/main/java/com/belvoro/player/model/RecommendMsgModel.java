/*
 * Maps one recommendation message from JSON: a numeric type, the possible targets mid and appUrl,
 * an ntid, and the display fields title, content, img and createAt. The class holds no routing
 * logic. Code that reads it uses type to pick which target field applies.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 推荐消息, type 决定跳转: 影片/网页/片单
 */
public class RecommendMsgModel {

    /**
     * A plain int with no constants defined here, so the meaning of each value lives in the code
     * that reads it. It stays 0 if the key is absent.
     */
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "mid")
    private String mid;
    /**
     * Read from app_url. It may be null when the message targets a movie or list instead, and
     * nothing here enforces that only one target is set.
     */
    @JSONField(name = "app_url")
    private String appUrl;
    @JSONField(name = "ntid")
    private String ntid;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "img")
    private String img;
    /**
     * The creation time is kept as the raw string from the server, with no parsing or format
     * check.
     */
    @JSONField(name = "create_at")
    private String createAt;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getNtid() {
        return ntid;
    }

    public void setNtid(String ntid) {
        this.ntid = ntid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }
}

/*
 * Holds one message of a feedback conversation as parsed from JSON; the two int codes described on
 * the class pick the side it is shown on and which content field applies.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 反馈记录, from 0:客服(左, 常见问题里为问题) 1:用户(右), type 0:文字 1:图片
 */
public class FeedBackRecordModel {

    /**
     * A primitive int, so a missing from key defaults to 0, which is the support side.
     */
    @JSONField(name = "from")
    private int from;
    /**
     * Also a primitive int, so a missing type key reads as 0, the text kind.
     */
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "text")
    private String text;
    @JSONField(name = "image")
    private String image;
    /**
     * The time stays as the raw string the server sent; it is not parsed or formatted here.
     */
    @JSONField(name = "time")
    private String time;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}

/*
 * Represents one review as parsed from JSON: its id, the author's nick and avatar, the text, the
 * creation time and a score. The fields are plain values behind getters and setters, with no
 * checks or conversions.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 影评/评论
 */
public class CommentModel {

    @JSONField(name = "cid")
    private String cid;
    @JSONField(name = "nick")
    private String nick;
    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "content")
    private String content;
    /**
     * Kept as the raw string the server sends under create_at; no date parsing happens here.
     */
    @JSONField(name = "create_at")
    private String createAt;
    /**
     * A primitive int, so a missing point key reads as 0 and cannot be told apart from a real
     * score of zero.
     */
    @JSONField(name = "point")
    private int point;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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


    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}

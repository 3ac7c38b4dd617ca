/*
 * Represents a collection list as the server sends it, with its creator's id, nick and avatar
 * stored in cuid, nick and image. The three extra getters expose those same fields under
 * owner-style names. They are marked serialize = false, so writing the object back to JSON adds no
 * duplicate keys for values that are already present.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 片单, isDefault "1"为默认片单(我的收藏), cuid 为创建者
 */
public class MineCollectListItem {

    @JSONField(name = "favid")
    private String favid;
    @JSONField(name = "cuid")
    private String cuid;
    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "nick")
    private String nick;
    @JSONField(name = "image")
    private String image;
    /**
     * A primitive int, so a missing num key reads as 0.
     */
    @JSONField(name = "num")
    private int num;
    /**
     * Kept as a string, so checking for the default list means comparing it with "1", not with a
     * number.
     */
    @JSONField(name = "is_default")
    private String isDefault;

    public String getFavid() {
        return favid;
    }

    public void setFavid(String favid) {
        this.favid = favid;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * 创建者的id,同cuid
     */
    @JSONField(serialize = false)
    public String getOwnerId() {
        // Returns cuid itself, so setCuid changes this value as well.
        return cuid;
    }

    /**
     * 创建者昵称,同nick
     */
    @JSONField(serialize = false)
    public String getUserNick() {
        return nick;
    }

    /**
     * 创建者头像,同image
     */
    @JSONField(serialize = false)
    public String getAvatar() {
        return image;
    }
}

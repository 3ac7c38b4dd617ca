/*
 * Holds one tidbit video as fastjson maps it: the ids mid and vid, a Chinese name, a cover and a
 * sec value.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 花絮
 */
public class TidbitsItemModel {

    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "vid")
    private String vid;
    @JSONField(name = "name_chs")
    private String nameChs;
    @JSONField(name = "cover")
    private String cover;
    /**
     * sec stays a String here. In WatchRecordModel the same key is an int, so the two values
     * cannot be swapped without converting one.
     */
    @JSONField(name = "sec")
    private String sec;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getNameChs() {
        return nameChs;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

}

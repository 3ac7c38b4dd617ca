/*
 * Maps a trailer detail response: the movie's mid and mname, plus a VideoUrlModel read from the
 * key play.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 预告片详情
 */
public class PreViewDetailModel {

    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "mname")
    private String mname;
    /**
     * A nested object parsed from play. It stays null when the response omits that key.
     */
    @JSONField(name = "play")
    private VideoUrlModel play;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public VideoUrlModel getPlay() {
        return play;
    }

    public void setPlay(VideoUrlModel play) {
        this.play = play;
    }

}

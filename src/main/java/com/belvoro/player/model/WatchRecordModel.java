/*
 * Holds one watch-history entry as fastjson maps it: the mid and vid ids, a typeid, a name, a
 * subject, an episode, a cover and the timing values, with the modify time kept as text.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 观看记录, sec 总时长, duration 已看时长, tail 片尾位置(秒)
 */
public class WatchRecordModel {

    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "vid")
    private String vid;
    /**
     * typeid, sec, duration and tail are ints, so a missing key reads as 0. The other fields are
     * Strings and stay null instead.
     */
    @JSONField(name = "typeid")
    private int typeid;
    @JSONField(name = "mname")
    private String mname;
    @JSONField(name = "subject")
    private String subject;
    /**
     * episode is a String and not a number, so sorting or comparing episodes here is done on text.
     */
    @JSONField(name = "episode")
    private String episode;
    @JSONField(name = "hcover")
    private String hcover;
    /**
     * sec, duration and tail are all in seconds. An entry with sec 2700 and duration 1200 has 1500
     * seconds left unwatched.
     */
    @JSONField(name = "sec")
    private int sec;
    @JSONField(name = "duration")
    private int duration;
    /**
     * tail marks where the end credits begin, so a value of 0 can also mean the key was never
     * sent.
     */
    @JSONField(name = "tail")
    private int tail;
    /**
     * modifyAt is the raw time string from the JSON; nothing here parses it.
     */
    @JSONField(name = "modify_at")
    private String modifyAt;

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

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getHcover() {
        return hcover;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    public int getSec() {
        return sec;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTail() {
        return tail;
    }

    public void setTail(int tail) {
        this.tail = tail;
    }

    public String getModifyAt() {
        return modifyAt;
    }

    public void setModifyAt(String modifyAt) {
        this.modifyAt = modifyAt;
    }

}

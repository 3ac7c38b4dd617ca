/*
 * Record of one user's playback of one episode, with boxed fields filled by the full constructor
 * or left null by the empty one. Besides plain getters and setters, isUploaded turns the nullable
 * flag into a primitive. A few methods at the end expose the same fields under other names.
 */
package com.belvoro.player.daogen;

import java.util.Date;

/**
 * Watch progress of one cached episode for one user, kept until it is reported. Stored by
 * LocalRecordModelDao.
 */
public class CachedEpisode {

    private Long id;
    private String mid;
    private String vid;
    private String userId;
    private Integer duration;
    private Integer position;
    private Boolean uploaded;
    private Boolean deleted;
    private Date time;
    private Date updateTime;

    /**
     * Arguments follow field order. duration and position are both Integer, uploaded and deleted
     * both Boolean, and time and updateTime both Date, so swapped arguments still compile.
     */
    public CachedEpisode(Long id, String mid, String vid, String userId, Integer duration, Integer position, Boolean uploaded, Boolean deleted, Date time, Date updateTime) {
        this.id = id;
        this.mid = mid;
        this.vid = vid;
        this.userId = userId;
        this.duration = duration;
        this.position = position;
        this.uploaded = uploaded;
        this.deleted = deleted;
        this.time = time;
        this.updateTime = updateTime;
    }

    public CachedEpisode() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Null counts as not uploaded: null gives false, FALSE gives false, TRUE gives true.
     * getUploaded still returns the raw null.
     */
    public boolean isUploaded() {
        return uploaded != null && uploaded;
    }

    /**
     * Writes the same field as setUploaded, so passing null makes isUploaded return false again.
     */
    public void setReported(Boolean uploaded) {
        this.uploaded = uploaded;
    }
    /**
     * Returns position, not duration, so the reported play time is where playback stopped.
     */
    public Integer getPlayTime() {
        return position;
    }

}

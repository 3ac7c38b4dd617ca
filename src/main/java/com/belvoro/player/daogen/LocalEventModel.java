/*
 * Holds one row of event data: an id, a uid, text content and a time, with a full constructor, a
 * no-argument one that leaves every field null, and plain getters and setters.
 */
package com.belvoro.player.daogen;

import java.util.Date;

/**
 * One statistics event (JSON content) waiting to be uploaded. Stored by LocalEventModelDao.
 */
public class LocalEventModel {

    /**
     * A boxed Long, so it stays null until it is set through the full constructor or setId.
     */
    private Long id;
    private String uid;
    private String content;
    private Date time;

    public LocalEventModel(Long id, String uid, String content, Date time) {
        this.id = id;
        this.uid = uid;
        this.content = content;
        this.time = time;
    }

    public LocalEventModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

}

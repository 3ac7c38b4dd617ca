/*
 * Holds one cached row as an id, a key, a text value, an integer count and a timestamp, built
 * either empty or with all five fields at once. The path, status and completion-time accessors are
 * second names for value, count and createdTime, so both names read and write the same field.
 */
package com.belvoro.player.daogen;

import java.util.Date;

public class CacheEntry {

    private Long id;
    private String key;
    private String value;
    /**
     * Shared with getStatus and setStatus, so writing through either name changes what the other
     * returns.
     */
    private Integer count;

    public void setId(Long id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    private Date createdTime;

    public CacheEntry(Long id, String key, String value, Integer count, Date createdTime) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.count = count;
        this.createdTime = createdTime;
    }

    public CacheEntry() {
    }

    /** Path of the downloaded file, which is kept as the value. */
    public String getPath() {
        return value;
    }

    /** Download state of the file (2 is done), kept in count. */
    public Integer getStatus() {
        return count;
    }

    /**
     * Overwrites count directly; for example setStatus(2) makes getCount() return 2 as well.
     */
    public void setStatus(Integer status) {
        this.count = status;
    }

    /** The time the download finished, kept in createdTime. */
    public void setCompleteTime(Date completeTime) {
        this.createdTime = completeTime;
    }
}

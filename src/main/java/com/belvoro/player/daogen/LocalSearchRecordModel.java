/*
 * Plain data holder for a single search keyword and the time it was searched, which
 * LocalSearchRecordModelDao saves and loads.
 */
package com.belvoro.player.daogen;

import java.util.Date;

/**
 * One search keyword with the time it was searched. Stored by LocalSearchRecordModelDao.
 */
public class LocalSearchRecordModel {

    /**
     * Stays null until an insert, when the DAO's updateKeyAfterInsert sets it to the new row id.
     */
    private Long id;
    private String keyword;
    private Date searchTime;

    /**
     * The parameters are in the DAO's column order: id, keyword, search time.
     */
    public LocalSearchRecordModel(Long id, String keyword, Date searchTime) {
        this.id = id;
        this.keyword = keyword;
        this.searchTime = searchTime;
    }

    public LocalSearchRecordModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Date getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(Date searchTime) {
        this.searchTime = searchTime;
    }

}

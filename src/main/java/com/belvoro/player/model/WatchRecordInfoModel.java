/*
 * Holds two lists of watch records that fastjson fills from the JSON keys "mouth" and "week",
 * exposed through plain getters and setters.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class WatchRecordInfoModel {

    /**
     * The annotation's name is the JSON key fastjson matches, so renaming the field alone keeps
     * the key, but changing this name changes the key.
     */
    @JSONField(name = "mouth")
    private List<WatchRecordModel> mouth;

    @JSONField(name = "week")
    private List<WatchRecordModel> week;


    public List<WatchRecordModel> getWeek() {
        return week;
    }

    public void setWeek(List<WatchRecordModel> week) {
        this.week = week;
    }

    public List<WatchRecordModel> getMouth() {
        return mouth;
    }

    public void setMouth(List<WatchRecordModel> mouth) {
        this.mouth = mouth;
    }
}

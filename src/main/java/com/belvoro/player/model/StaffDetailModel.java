/*
 * Holds one film person's details as fastjson maps them from JSON: a Chinese and an English name,
 * a cover value and a summary text.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 影人信息
 */
public class StaffDetailModel {

    /**
     * The JSON keys use snake_case, such as name_chs, so the annotation maps each key onto a
     * camelCase field.
     */
    @JSONField(name = "name_chs")
    private String nameChs;
    @JSONField(name = "name_en")
    private String nameEn;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "summary")
    private String summary;

    public String getNameChs() {
        return nameChs;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}

/*
 * Carries a movie's summary data parsed from JSON: its id, its two names, two cover images, a text
 * summary, director and actor text, tags and staff roles. Director and actors arrive as single
 * flat strings. The structured staff list holds RoleListModel entries instead. The annotation, not
 * the field name, decides which key fills each field.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 影片简介
 */
public class MovieListDetailItemModel {

    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "name_chs")
    private String nameChs;
    @JSONField(name = "name_en")
    private String nameEn;
    @JSONField(name = "cover")
    private String cover;
    /**
     * vcover is a second cover string, separate from cover; both are stored as received.
     */
    @JSONField(name = "vcover")
    private String vcover;
    @JSONField(name = "summary")
    private String summary;
    /**
     * director and actors are plain strings rather than lists; the structured roles are held
     * separately in staffList.
     */
    @JSONField(name = "director")
    private String director;
    @JSONField(name = "actors")
    private String actors;
    /**
     * The JSON key is tags, but the field and its accessors use the singular tag.
     */
    @JSONField(name = "tags")
    private List<MovieTagModel> tag;
    /**
     * The JSON key is staff; the annotation maps it onto staffList, so renaming the field does not
     * change the key that is read.
     */
    @JSONField(name = "staff")
    private List<RoleListModel> staffList;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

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

    public String getVcover() {
        return vcover;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public List<MovieTagModel> getTag() {
        return tag;
    }

    public void setTag(List<MovieTagModel> tag) {
        this.tag = tag;
    }

    public List<RoleListModel> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<RoleListModel> staffList) {
        this.staffList = staffList;
    }

}

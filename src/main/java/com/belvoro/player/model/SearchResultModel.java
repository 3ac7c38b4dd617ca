/*
 * Maps one search hit: mid and vid identifiers, nameChs, cover and hcover images, a combined
 * tag_country_year string, and a list of ClipAddr entries. Fastjson fills all of them through the
 * setters.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultModel {

    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "vid")
    private String vid;
    @JSONField(name = "name_chs")
    private String nameChs;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "hcover")
    private String hcover;
    /**
     * A single pre-combined string read from tag_country_year. Nothing here splits it into parts.
     */
    @JSONField(name = "tag_country_year")
    private String tagCountryYear;
    /**
     * A list of ClipAddr objects parsed from clip. It is null when the key is absent, and no
     * ordering or count is enforced.
     */
    @JSONField(name = "clip")
    private List<ClipAddr> clip;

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

    public String getHcover() {
        return hcover;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    public String getTagCountryYear() {
        return tagCountryYear;
    }

    public void setTagCountryYear(String tagCountryYear) {
        this.tagCountryYear = tagCountryYear;
    }

    public List<ClipAddr> getClip() {
        return clip;
    }

    public void setClip(List<ClipAddr> clip) {
        this.clip = clip;
    }

}

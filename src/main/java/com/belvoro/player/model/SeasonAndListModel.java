/*
 * Carries two lists from one response: the seasons of a series and the related movies. fastjson
 * fills each from its own key, and either may be null.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 分季和相关影片
 */
public class SeasonAndListModel {

    /**
     * Each entry describes one season by its mid, its season number and its episode count.
     */
    @JSONField(name = "season")
    private List<SeasonModel> season;
    @JSONField(name = "movlist")
    private List<RelationMovieModel> movlist;

    public List<SeasonModel> getSeason() {
        return season;
    }

    public void setSeason(List<SeasonModel> season) {
        this.season = season;
    }

    public List<RelationMovieModel> getMovlist() {
        return movlist;
    }

    public void setMovlist(List<RelationMovieModel> movlist) {
        this.movlist = movlist;
    }

}

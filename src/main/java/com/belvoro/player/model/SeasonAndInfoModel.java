/*
 * Holds the related-movie list that fastjson fills from the "movlist" key; the list stays null
 * when that key is missing.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 相关影片
 */
public class SeasonAndInfoModel {

    @JSONField(name = "movlist")
    private List<RelationMovieModel> movlist;

    public List<RelationMovieModel> getMovlist() {
        return movlist;
    }

    public void setMovlist(List<RelationMovieModel> movlist) {
        this.movlist = movlist;
    }

}

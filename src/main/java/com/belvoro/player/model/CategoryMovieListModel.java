package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 按标签分组的影片
 */
public class CategoryMovieListModel {

    @JSONField(name = "trid")
    private String trid;
    @JSONField(name = "tname")
    private String tname;
    @JSONField(name = "movlist")
    private List<MovieListItemModel> movlist;

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public List<MovieListItemModel> getMovlist() {
        return movlist;
    }

    public void setMovlist(List<MovieListItemModel> movlist) {
        this.movlist = movlist;
    }

}

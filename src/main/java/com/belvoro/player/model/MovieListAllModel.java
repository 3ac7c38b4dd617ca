/*
 * Holds one page of collection lists from the fav_list key together with its paging data; it uses
 * the same key and element type as the home response and adds only paging.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 全部片单分页列表
 */
public class MovieListAllModel {

    @JSONField(name = "fav_list")
    private List<MovieListItem> favList;
    @JSONField(name = "paging")
    private PageInfoModel paging;

    public List<MovieListItem> getFavList() {
        return favList;
    }

    public void setFavList(List<MovieListItem> favList) {
        this.favList = favList;
    }

    public PageInfoModel getPaging() {
        return paging;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }

}

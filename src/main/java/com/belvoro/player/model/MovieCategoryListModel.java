/*
 * Holds one page of a category's movies along with its paging data; movlist and paging are filled
 * from their JSON keys and stay null when absent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 分类影片分页列表
 */
public class MovieCategoryListModel {

    @JSONField(name = "movlist")
    private List<MovieListItemModel> movlist;
    @JSONField(name = "paging")
    private PageInfoModel paging;

    public List<MovieListItemModel> getMovlist() {
        return movlist;
    }

    public void setMovlist(List<MovieListItemModel> movlist) {
        this.movlist = movlist;
    }

    public PageInfoModel getPaging() {
        return paging;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }

}

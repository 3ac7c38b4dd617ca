/*
 * Holds one page of tidbit videos together with the paging info that came with that page; fastjson
 * fills both.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 花絮分页列表
 */
public class TidbitsHomeModel {

    @JSONField(name = "videos")
    private List<TidbitsItemModel> videos;
    /**
     * Paging details for fetching the next page are held in PageInfoModel, not in this class.
     */
    @JSONField(name = "paging")
    private PageInfoModel paging;

    public List<TidbitsItemModel> getVideos() {
        return videos;
    }

    public void setVideos(List<TidbitsItemModel> videos) {
        this.videos = videos;
    }

    public PageInfoModel getPaging() {
        return paging;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }

}

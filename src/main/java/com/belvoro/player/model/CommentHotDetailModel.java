/*
 * Holds a hot-review topic page: one cover image string for the whole topic, the reviews on the
 * current page and that page's paging data. Each field is filled from its annotated JSON key and
 * stays null if the key is absent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 热门影评专题
 */
public class CommentHotDetailModel {

    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "critics")
    private List<CommentModel> critics;
    @JSONField(name = "paging")
    private PageInfoModel paging;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<CommentModel> getCritics() {
        return critics;
    }

    public void setCritics(List<CommentModel> critics) {
        this.critics = critics;
    }

    public PageInfoModel getPaging() {
        return paging;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }

}

/*
 * Carries one page of reviews parsed from JSON, pairing the page's CommentModel entries with the
 * PageInfoModel that describes that page; either field stays null when the server omits its key.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 全部影评分页列表
 */
public class CommentAllModel {

    @JSONField(name = "critics")
    private List<CommentModel> critics;
    @JSONField(name = "paging")
    private PageInfoModel paging;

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

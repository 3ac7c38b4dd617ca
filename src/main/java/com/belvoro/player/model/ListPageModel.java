/*
 * Generic page wrapper. Because of type erasure, the parser can only fill list with T objects when
 * it is given the full generic type, such as through a TypeReference.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 分页列表数据: 当前页的列表和分页信息
 */
public class ListPageModel<T> {

    @JSONField(name = "list")
    private List<T> list;
    @JSONField(name = "paging")
    private PageInfoModel paging;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public PageInfoModel getPaging() {
        return paging;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }
}

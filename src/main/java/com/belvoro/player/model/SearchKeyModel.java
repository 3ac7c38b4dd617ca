/*
 * Wraps one search suggestion: a single keyword string mapped from the JSON key of the same name.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 搜索联想词
 */
public class SearchKeyModel {

    @JSONField(name = "keyword")
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}

/*
 * Maps a search response through fastjson: the SearchResultModel list comes from JSON key recom,
 * and hasReport is kept as a String exactly as received rather than parsed into a flag.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SearchResultListModel {
    @JSONField(name = "recom")
    private List<SearchResultModel> recomList;
    @JSONField(name = "hasReport")
    private String hasReport;

    public String getHasReport() {
        return hasReport;
    }

    public List<SearchResultModel> getRecomList() {
        return recomList;
    }

    public void setHasReport(String hasReport) {
        this.hasReport = hasReport;
    }

    public void setRecomList(List<SearchResultModel> recomList) {
        this.recomList = recomList;
    }
}

/*
 * Bundles the response for one person's reviews: their staff detail, a movie list, one page of
 * reviews and that page's paging data, each mapped from its JSON key. Nothing in this class links
 * the lists to each other.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 影人的影评
 */
public class CommentPersonDetailModel {

    /**
     * The snake_case key staff_detail reaches this camelCase field only through the annotation
     * name.
     */
    @JSONField(name = "staff_detail")
    private StaffDetailModel staffDetail;
    @JSONField(name = "movies")
    private List<MovieListItemModel> movies;
    @JSONField(name = "critics")
    private List<CommentModel> critics;
    @JSONField(name = "paging")
    private PageInfoModel paging;

    public StaffDetailModel getStaffDetail() {
        return staffDetail;
    }

    public void setStaffDetail(StaffDetailModel staffDetail) {
        this.staffDetail = staffDetail;
    }

    public List<MovieListItemModel> getMovies() {
        return movies;
    }

    public void setMovies(List<MovieListItemModel> movies) {
        this.movies = movies;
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

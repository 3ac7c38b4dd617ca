/*
 * Holds a movie's summary together with two review lists and paging data, each mapped from its
 * JSON key. critic_list and critic_com_list are parsed into separate lists of the same
 * CommentModel type, and this class tells them apart only by their keys. paging is a single object
 * for the whole response.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 影片的影评列表
 */
public class MovieCommentListModel {

    @JSONField(name = "movie")
    private MovieListDetailItemModel movie;
    @JSONField(name = "critic_list")
    private List<CommentModel> criticList;
    @JSONField(name = "critic_com_list")
    private List<CommentModel> criticComList;
    @JSONField(name = "paging")
    private PageInfoModel paging;

    public MovieListDetailItemModel getMovie() {
        return movie;
    }

    public void setMovie(MovieListDetailItemModel movie) {
        this.movie = movie;
    }

    public List<CommentModel> getCriticList() {
        return criticList;
    }

    public void setCriticList(List<CommentModel> criticList) {
        this.criticList = criticList;
    }

    public List<CommentModel> getCriticComList() {
        return criticComList;
    }

    public void setCriticComList(List<CommentModel> criticComList) {
        this.criticComList = criticComList;
    }

    public PageInfoModel getPaging() {
        return paging;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }

}

/*
 * Groups a movie's summary with one page of its audience reviews and that page's paging data, all
 * filled by fastjson from the keys movies, critics and paging.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 影片的观众影评
 */
public class CommentAudienceModel {

    /**
     * Holds a single MovieListDetailItemModel even though the JSON key is the plural movies.
     */
    @JSONField(name = "movies")
    private MovieListDetailItemModel movies;
    @JSONField(name = "critics")
    private List<CommentModel> critics;
    @JSONField(name = "paging")
    private PageInfoModel paging;

    public MovieListDetailItemModel getMovies() {
        return movies;
    }

    public void setMovies(MovieListDetailItemModel movies) {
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

/*
 * Holds the parsed detail response for a movie list: one entry under fav_info, the list's movies,
 * and a random set of other entries. Fastjson binds each field to its JSON key and fills it
 * through the setters.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 片单详情
 */
public class MovieListDetailModel {

    @JSONField(name = "fav_info")
    private MineCollectListItem favInfo;
    @JSONField(name = "movie_list")
    private List<MovieListItemModel> movieList;
    /**
     * Uses the same MineCollectListItem element type as favInfo, so each random entry has the same
     * shape as the header entry.
     */
    @JSONField(name = "random_list")
    private List<MineCollectListItem> randomList;

    public MineCollectListItem getFavInfo() {
        return favInfo;
    }

    public void setFavInfo(MineCollectListItem favInfo) {
        this.favInfo = favInfo;
    }

    public List<MovieListItemModel> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<MovieListItemModel> movieList) {
        this.movieList = movieList;
    }

    public List<MineCollectListItem> getRandomList() {
        return randomList;
    }

    public void setRandomList(List<MineCollectListItem> randomList) {
        this.randomList = randomList;
    }

}

/*
 * Models the collection-list home response: a list of banners and a list of MovieListItem entries
 * from fav_list, with no paging object, unlike the all-lists response.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 片单首页
 */
public class MovieHomeListModel {

    @JSONField(name = "banner")
    private List<BannerModel> banner;
    @JSONField(name = "fav_list")
    private List<MovieListItem> favList;

    public List<BannerModel> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public List<MovieListItem> getFavList() {
        return favList;
    }

    public void setFavList(List<MovieListItem> favList) {
        this.favList = favList;
    }

}

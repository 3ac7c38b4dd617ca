/*
 * Maps the recommendation page response into banners, MovieListItemModel entries under movlist,
 * and MineCollectListItem entries under plist. Fastjson fills all three through the setters.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 推荐页
 */
public class RecommendHomeModel {

    @JSONField(name = "banner")
    private List<BannerModel> banner;
    /**
     * Uses the same movlist key as MovieListItem, but the element type here is MovieListItemModel.
     */
    @JSONField(name = "movlist")
    private List<MovieListItemModel> movlist;
    @JSONField(name = "plist")
    private List<MineCollectListItem> plist;

    public List<BannerModel> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public List<MovieListItemModel> getMovlist() {
        return movlist;
    }

    public void setMovlist(List<MovieListItemModel> movlist) {
        this.movlist = movlist;
    }

    public List<MineCollectListItem> getPlist() {
        return plist;
    }

    public void setPlist(List<MineCollectListItem> plist) {
        this.plist = plist;
    }

}

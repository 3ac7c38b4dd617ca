/*
 * Holds one collection-list detail response. favinfo carries the list's own header and mlist
 * carries its movies, each read from the JSON key named in its annotation; a key missing from the
 * response leaves its field null.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 片单详情: 片单信息和影片
 */
public class CollectListDetailModel {

    @JSONField(name = "favinfo")
    private MineCollectListItem favinfo;
    @JSONField(name = "mlist")
    private List<MovieListItemModel> mlist;

    public MineCollectListItem getFavinfo() {
        return favinfo;
    }

    public void setFavinfo(MineCollectListItem favinfo) {
        this.favinfo = favinfo;
    }

    public List<MovieListItemModel> getMlist() {
        return mlist;
    }

    public void setMlist(List<MovieListItemModel> mlist) {
        this.mlist = mlist;
    }

}

/*
 * Pairs a title with its list of MovieListItemModel entries, both filled by fastjson from the
 * movlist and title keys; unlike the item type, it is not Parcelable.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MovieSetTitleModel {
    @JSONField(name = "movlist")
    private List<MovieListItemModel> movlist;
    @JSONField(name = "title")
    private String title ;

    public List<MovieListItemModel> getMovlist() {
        return movlist;
    }

    public String getTitle() {
        return title;
    }

    public void setMovlist(List<MovieListItemModel> movlist) {
        this.movlist = movlist;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

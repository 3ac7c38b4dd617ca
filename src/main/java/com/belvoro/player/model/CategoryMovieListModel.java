/*
 * A group of films under one tag, read from JSON as an id, a name and a film list, and passed
 * between components as a Parcelable.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 按标签分组的影片
 */
public class CategoryMovieListModel implements Parcelable {

    @JSONField(name = "trid")
    private String trid;
    @JSONField(name = "tname")
    private String tname;
    @JSONField(name = "movlist")
    private List<MovieListItemModel> movlist;

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public List<MovieListItemModel> getMovlist() {
        return movlist;
    }

    public void setMovlist(List<MovieListItemModel> movlist) {
        this.movlist = movlist;
    }

    /**
     * Declared because the Parcel constructor removes Java's implicit no-argument constructor.
     */
    public CategoryMovieListModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.trid);
        dest.writeString(this.tname);
        // The list is written with each item's own parceling and read back through
        // MovieListItemModel.CREATOR in the same slot after the two strings. A null list is
        // written as a marker and comes back as null.
        dest.writeTypedList(this.movlist);
    }

    /**
     * Must read in the same order as writeToParcel: trid, tname, then the list.
     */
    protected CategoryMovieListModel(Parcel in) {
        this.trid = in.readString();
        this.tname = in.readString();
        this.movlist = in.createTypedArrayList(MovieListItemModel.CREATOR);
    }

    public static final Creator<CategoryMovieListModel> CREATOR = new Creator<CategoryMovieListModel>() {
        @Override
        public CategoryMovieListModel createFromParcel(Parcel source) {
            return new CategoryMovieListModel(source);
        }

        @Override
        public CategoryMovieListModel[] newArray(int size) {
            return new CategoryMovieListModel[size];
        }
    };
}

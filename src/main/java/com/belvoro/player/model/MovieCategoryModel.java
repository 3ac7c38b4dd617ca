/*
 * Describes a home-page category: its tag id, its title, an int type and the movies shown under
 * it. It is filled from JSON by fastjson and can also travel between Android components as a
 * Parcelable. writeToParcel writes the three scalar fields and then the movie list. The Parcel
 * constructor reads them back in the same order and rebuilds the list with
 * MovieListItemModel.CREATOR, so each nested movie must also write and read itself consistently.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 首页分类: 标题和影片列表
 */
public class MovieCategoryModel implements Parcelable {

    @JSONField(name = "tagid")
    private String tagid;
    @JSONField(name = "tname")
    private String tname;
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "movlist")
    private List<MovieListItemModel> movlist;

    public MovieCategoryModel() {
    }

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<MovieListItemModel> getMovlist() {
        return movlist;
    }

    public void setMovlist(List<MovieListItemModel> movlist) {
        this.movlist = movlist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tagid);
        dest.writeString(this.tname);
        dest.writeInt(this.type);
        // writeTypedList records a null list differently from an empty one, and
        // createTypedArrayList below returns null or an empty list to match.
        dest.writeTypedList(this.movlist);
    }

    protected MovieCategoryModel(Parcel in) {
        this.tagid = in.readString();
        this.tname = in.readString();
        this.type = in.readInt();
        this.movlist = in.createTypedArrayList(MovieListItemModel.CREATOR);
    }

    public static final Creator<MovieCategoryModel> CREATOR = new Creator<MovieCategoryModel>() {
        @Override
        public MovieCategoryModel createFromParcel(Parcel source) {
            return new MovieCategoryModel(source);
        }

        @Override
        public MovieCategoryModel[] newArray(int size) {
            return new MovieCategoryModel[size];
        }
    };
}

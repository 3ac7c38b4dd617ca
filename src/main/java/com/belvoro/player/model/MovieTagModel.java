/*
 * Carries a movie tag's tid, tname and background image, read from JSON and passable between
 * Android components as a Parcelable. The three strings are written in the same order that the
 * Parcel constructor reads them.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 影片标签
 */
public class MovieTagModel implements Parcelable {

    @JSONField(name = "tid")
    private String tid;
    @JSONField(name = "tname")
    private String tname;
    /**
     * Holds whatever string the server sends under back_img, possibly null. Nothing here loads or
     * validates it.
     */
    @JSONField(name = "back_img")
    private String backImg;

    public MovieTagModel() {
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is tid, tname, backImg. The protected constructor must read in this
        // order, or values land in the wrong fields.
        dest.writeString(this.tid);
        dest.writeString(this.tname);
        dest.writeString(this.backImg);
    }

    protected MovieTagModel(Parcel in) {
        this.tid = in.readString();
        this.tname = in.readString();
        this.backImg = in.readString();
    }

    /**
     * Android uses this to recreate tags from a parcel and to allocate arrays of them.
     */
    public static final Creator<MovieTagModel> CREATOR = new Creator<MovieTagModel>() {
        @Override
        public MovieTagModel createFromParcel(Parcel source) {
            return new MovieTagModel(source);
        }

        @Override
        public MovieTagModel[] newArray(int size) {
            return new MovieTagModel[size];
        }
    };
}

/*
 * Describes one season of a series: its mid, its season number and how many episodes it has.
 * fastjson fills it through the no-arg constructor and setters. Parcelable lets it travel in a
 * Bundle or Intent, where CREATOR rebuilds it from a Parcel.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 剧集的一季
 */
public class SeasonModel implements Parcelable {

    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "season")
    private int season;
    /**
     * Missing numeric keys leave season and episode at 0.
     */
    @JSONField(name = "episode")
    private int episode;

    public SeasonModel() {
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public int getEpisode() {
        return episode;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order mid, season, episode, and the Parcel constructor
        // must read them in the same order or the values will land in the wrong fields.
        dest.writeString(this.mid);
        dest.writeInt(this.season);
        dest.writeInt(this.episode);
    }

    protected SeasonModel(Parcel in) {
        this.mid = in.readString();
        this.season = in.readInt();
        this.episode = in.readInt();
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel; the field must
     * be public static and named CREATOR.
     */
    public static final Creator<SeasonModel> CREATOR = new Creator<SeasonModel>() {
        @Override
        public SeasonModel createFromParcel(Parcel source) {
            return new SeasonModel(source);
        }

        @Override
        public SeasonModel[] newArray(int size) {
            return new SeasonModel[size];
        }
    };
}

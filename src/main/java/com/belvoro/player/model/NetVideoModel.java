/*
 * Bundles a video's name, image and description, mapped from JSON keys of the same names. It can
 * be passed between Android components as a Parcelable.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 视频简介
 */
public class NetVideoModel implements Parcelable {

    @JSONField(name = "name")
    private String name;
    @JSONField(name = "img")
    private String img;
    @JSONField(name = "des")
    private String des;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }


    /**
     * A public no-argument constructor for creating an empty instance that is then filled through
     * the setters, as JSON parsing does.
     */
    public NetVideoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings go out as name, img, des. The Parcel constructor reads them back in
        // that order, so both must change together.
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeString(this.des);
    }

    protected NetVideoModel(Parcel in) {
        this.name = in.readString();
        this.img = in.readString();
        this.des = in.readString();
    }

    /**
     * Android's hook for rebuilding instances from a parcel through the protected constructor, and
     * for sizing arrays of them.
     */
    public static final Creator<NetVideoModel> CREATOR = new Creator<NetVideoModel>() {
        @Override
        public NetVideoModel createFromParcel(Parcel source) {
            return new NetVideoModel(source);
        }

        @Override
        public NetVideoModel[] newArray(int size) {
            return new NetVideoModel[size];
        }
    };
}

/*
 * A carousel item read from JSON and passed between Android components as a Parcelable. It carries
 * several string ids, an integer jumpType, a url, a cover and a subject.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 轮播图, jumpType 决定点击后的跳转
 */
public class BannerModel implements Parcelable {

    @JSONField(name = "bid")
    private String bid;
    @JSONField(name = "id")
    private String id;
    /**
     * A primitive int, so a banner without jump_type reads as 0.
     */
    @JSONField(name = "jump_type")
    private int jumpType;
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "trid")
    private String trid;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is written out for code that creates empty instances.
     */
    public BannerModel() {
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven fields are written in one fixed order, and the Parcel constructor must read
        // them in exactly that order or values shift into the wrong fields. Example: swapping url
        // and cover here but not there would give each the other's value.
        dest.writeString(this.bid);
        dest.writeString(this.id);
        dest.writeInt(this.jumpType);
        dest.writeString(this.url);
        dest.writeString(this.cover);
        dest.writeString(this.subject);
        dest.writeString(this.trid);
    }

    protected BannerModel(Parcel in) {
        this.bid = in.readString();
        this.id = in.readString();
        this.jumpType = in.readInt();
        this.url = in.readString();
        this.cover = in.readString();
        this.subject = in.readString();
        this.trid = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Creator<BannerModel> CREATOR = new Creator<BannerModel>() {
        @Override
        public BannerModel createFromParcel(Parcel source) {
            return new BannerModel(source);
        }

        @Override
        public BannerModel[] newArray(int size) {
            return new BannerModel[size];
        }
    };
}

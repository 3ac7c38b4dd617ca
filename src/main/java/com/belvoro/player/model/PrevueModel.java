/*
 * Holds one PrevueModel record: fastjson binds all seventeen fields from JSON keys, three of them
 * snake_case keys mapped onto camelCase fields. The same fields can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor list the fields in a shared
 * sequence that differs from the declaration order, so those two methods must always be changed
 * together.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class PrevueModel implements Parcelable {

    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "describes")
    private String describes;
    @JSONField(name = "vid")
    private String vid;
    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "mp4")
    private String mp4;
    @JSONField(name = "size")
    private String size;
    /**
     * The color is an int rather than a String, so it stays 0 unless set, and it travels through
     * the parcel with writeInt and readInt.
     */
    @JSONField(name = "color")
    private int color;
    /**
     * Bound to JSON key m_vid, separate from the vid field above; the two are stored and parcelled
     * independently.
     */
    @JSONField(name = "m_vid")
    private String mVid;
    @JSONField(name = "cricle")
    private String cricle;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "vcover")
    private String vcover;
    @JSONField(name = "hcover")
    private String hcover;
    @JSONField(name = "tagid")
    private String tagid;
    /**
     * The snake_case key tag_country_year maps onto this camelCase field only because of this
     * annotation.
     */
    @JSONField(name = "tag_country_year")
    private String tagCountryYear;
    /**
     * Both likeNum and thumbUp are ints, so each stays 0 unless the JSON or a setter supplies a
     * value.
     */
    @JSONField(name = "like_num")
    private int likeNum;
    @JSONField(name = "thumbUp")
    private int thumbUp;
    @JSONField(name = "tag")
    private String tag;

    /**
     * Builds an empty record; every String stays null and every int 0 until set.
     */
    public PrevueModel() {

    }

    public int getColor() {
        return color;
    }

    public String getCover() {
        return cover;
    }

    public String getCricle() {
        return cricle;
    }

    public String getDescribes() {
        return describes;
    }

    public String getHcover() {
        return hcover;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getMVid() {
        return mVid;
    }

    public String getMid() {
        return mid;
    }

    public String getMp4() {
        return mp4;
    }

    public String getSize() {
        return size;
    }

    public String getSubject() {
        return subject;
    }

    public String getTag() {
        return tag;
    }

    public String getTagCountryYear() {
        return tagCountryYear;
    }

    public String getTagid() {
        return tagid;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public String getVcover() {
        return vcover;
    }

    public String getVid() {
        return vid;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCricle(String cricle) {
        this.cricle = cricle;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setMVid(String mVid) {
        this.mVid = mVid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagCountryYear(String tagCountryYear) {
        this.tagCountryYear = tagCountryYear;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is subject, describes, vid, mid, mp4, cover, color, mVid, cricle, size
        // and so on. Unlike the field declarations, cover comes before color and size comes after
        // cricle, and the Parcel constructor reads in this same order.
        dest.writeString(this.subject);
        dest.writeString(this.describes);
        dest.writeString(this.vid);
        dest.writeString(this.mid);
        dest.writeString(this.mp4);
        dest.writeString(this.cover);
        dest.writeInt(this.color);
        dest.writeString(this.mVid);
        dest.writeString(this.cricle);
        dest.writeString(this.size);
        dest.writeString(this.vcover);
        dest.writeString(this.hcover);
        dest.writeString(this.tagid);
        dest.writeString(this.tagCountryYear);
        dest.writeInt(this.likeNum);
        dest.writeInt(this.thumbUp);
        dest.writeString(this.tag);
    }

    /**
     * Mirrors writeToParcel call for call, with readString for each writeString and readInt for
     * each writeInt. A mismatch would read an int slot as a string or shift every later field.
     */
    protected PrevueModel(Parcel in) {
        this.subject = in.readString();
        this.describes = in.readString();
        this.vid = in.readString();
        this.mid = in.readString();
        this.mp4 = in.readString();
        this.cover = in.readString();
        this.color = in.readInt();
        this.mVid = in.readString();
        this.cricle = in.readString();
        this.size = in.readString();
        this.vcover = in.readString();
        this.hcover = in.readString();
        this.tagid = in.readString();
        this.tagCountryYear = in.readString();
        this.likeNum = in.readInt();
        this.thumbUp = in.readInt();
        this.tag = in.readString();
    }

    /**
     * CREATOR is the static factory Android looks up to rebuild PrevueModel objects and arrays
     * from a Parcel, so it must stay public, static and final under this name.
     */
    public static final Creator<PrevueModel> CREATOR = new Creator<PrevueModel>() {
        @Override
        public PrevueModel createFromParcel(Parcel source) {
            return new PrevueModel(source);
        }

        @Override
        public PrevueModel[] newArray(int size) {
            return new PrevueModel[size];
        }
    };
}

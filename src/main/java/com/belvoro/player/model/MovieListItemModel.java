/*
 * Holds one title entry of a listing, filled by fastjson from the keys in its annotations and
 * passed between components as a Parcelable. Two fields accept either of two JSON keys; the rest
 * map one key each. writeToParcel and the Parcel constructor walk all eighteen fields in one fixed
 * order.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MovieListItemModel implements Parcelable {
    /**
     * Parsed from either the mid or the trid key.
     */
    @JSONField(alternateNames = {"mid","trid"})
    private String mid;
    @JSONField(name = "vid")
    private String vid;
    @JSONField(name = "name_chs")
    private String mname;
    @JSONField(name = "sec")
    private String sec;
    /**
     * The key duration lands in mdur and stays a string.
     */
    @JSONField(name = "duration")
    private String mdur;
    /**
     * Filled from whichever of vcover or cover the item carries.
     */
    @JSONField(alternateNames = {"vcover", "cover"})
    private String vcover;
    @JSONField(name = "hcover")
    private String hcover;
    @JSONField(name = "typeid")
    private int typeid;    //			int	1 -- MOVIE ;2 TV -- SERIES;3 -- CARTOON;4 -- VARIETY;5 -- MUSIC;6 -- MENTOR -- COURSE。
    @JSONField(name = "look_over")
    private int lookOver;
    /**
     * Episode and season are ints, so an absent key leaves them at 0.
     */
    @JSONField(name = "episode")
    private int episode;     //第几集
    @JSONField(name = "season")
    private int season ;  //第几季 tv专属
    /**
     * Unlike episode, this is kept as a string.
     */
    @JSONField(name = "latest_episode")
    private String latestEpisode;  //更新到第几集

    public String getAddr() {
        return addr;
    }

    @JSONField(name = "h5")
    private String h5;  //webview的地址
    @JSONField(name = "addr")
    private String addr;

    /**
     * Read from key m_vid, separate from vid.
     */
    @JSONField(name = "m_vid")
    private String mvid;
    @JSONField(name = "tag_country_year")
    private String tagCountryYear;//类别，产地国家，年份

    /**
     * Nested clip entries, parcelled as a typed list and rebuilt with ClipAddr.CREATOR.
     */
    @JSONField(name = "clip")
    private List<ClipAddr> clip;

    @JSONField(name = "recommendation")
    private String recommendation;

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public List<ClipAddr> getClip() {
        return clip;
    }



    public int  getEpisode() {
        return episode;
    }


    public String getH5() {
        return h5;
    }

    public String getHcover() {
        return hcover;
    }


    public String getLatestEpisode() {
        return latestEpisode;
    }

    public int getLookOver() {
        return lookOver;
    }

    public String getMdur() {
        return mdur;
    }

    public String getMid() {
        return mid;
    }

    public String getMname() {
        return mname;
    }

    public String getMvid() {
        return mvid;
    }


    public int getSeason() {
        return season;
    }

    public String getSec() {
        return sec;
    }

    public String getTagCountryYear() {
        return tagCountryYear;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getVcover() {
        return vcover;
    }

    public String getVid() {
        return vid;
    }

    /**
     * No-argument constructor that fastjson uses to instantiate the item before filling fields.
     */
    public MovieListItemModel() {

    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setClip(List<ClipAddr> clip) {
        this.clip = clip;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    public void setLatestEpisode(String latestEpisode) {
        this.latestEpisode = latestEpisode;
    }

    public void setLookOver(int lookOver) {
        this.lookOver = lookOver;
    }

    public void setMdur(String mdur) {
        this.mdur = mdur;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setMvid(String mvid) {
        this.mvid = mvid;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setTagCountryYear(String tagCountryYear) {
        this.tagCountryYear = tagCountryYear;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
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
        // This sequence is the Parcel layout. The constructor below must read the same fields in
        // the same order, with the ints at their exact positions.
        dest.writeString(this.mid);
        dest.writeString(this.vid);
        dest.writeString(this.mname);
        dest.writeString(this.sec);
        dest.writeString(this.mdur);
        dest.writeString(this.vcover);
        dest.writeString(this.hcover);
        dest.writeInt(this.typeid);
        dest.writeInt(this.lookOver);
        dest.writeInt(this.episode);
        dest.writeInt(this.season);
        dest.writeString(this.latestEpisode);
        dest.writeString(this.h5);
        dest.writeString(this.addr);
        dest.writeString(this.mvid);
        dest.writeString(this.tagCountryYear);
        // A null clip list is written as a marker and read back as null.
        dest.writeTypedList(this.clip);
        dest.writeString(this.recommendation);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    protected MovieListItemModel(Parcel in) {
        // Mirrors the writeToParcel order; reading an int where a string was written would
        // misalign every later field.
        this.mid = in.readString();
        this.vid = in.readString();
        this.mname = in.readString();
        this.sec = in.readString();
        this.mdur = in.readString();
        this.vcover = in.readString();
        this.hcover = in.readString();
        this.typeid = in.readInt();
        this.lookOver = in.readInt();
        this.episode = in.readInt();
        this.season = in.readInt();
        this.latestEpisode = in.readString();
        this.h5 = in.readString();
        this.addr = in.readString();
        this.mvid = in.readString();
        this.tagCountryYear = in.readString();
        this.clip = in.createTypedArrayList(ClipAddr.CREATOR);
        this.recommendation = in.readString();
    }

    /**
     * Android finds this field by name to recreate items from a Parcel.
     */
    public static final Creator<MovieListItemModel> CREATOR = new Creator<MovieListItemModel>() {
        @Override
        public MovieListItemModel createFromParcel(Parcel source) {
            return new MovieListItemModel(source);
        }

        @Override
        public MovieListItemModel[] newArray(int size) {
            return new MovieListItemModel[size];
        }
    };
}

/*
 * Carries seven strings (mid, name_chs, summary, image, vcover, hcover and recommendation), filled
 * from JSON by fastjson and passed between Android components as a Parcelable. The writer and the
 * Parcel constructor walk the fields in one fixed order, and that order is the only link between
 * them.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class DayRecomModel implements Parcelable {
    /**
     * CREATOR is the static factory Android uses to turn a Parcel back into this class through the
     * protected constructor.
     */
    public static final Creator<DayRecomModel> CREATOR = new Creator<DayRecomModel>() {
        @Override
        public DayRecomModel createFromParcel(Parcel source) {
            return new DayRecomModel(source);
        }

        @Override
        public DayRecomModel[] newArray(int size) {
            return new DayRecomModel[size];
        }
    };

    /**
     * The public no-argument constructor gives fastjson an instance to fill.
     */
    public DayRecomModel() {
    }

    @JSONField(name = "mid")
    private String mid;

    @JSONField(name = "name_chs")
    private String nameChs;

    @JSONField(name = "summary")
    private String summary;

    @JSONField(name = "image")
    private String image;

    @JSONField(name = "vcover")
    private String vcover;

    @JSONField(name = "hcover")
    private String hcover;

    @JSONField(name = "recommendation")
    private String recommendation;

    public String getHcover() {
        return hcover;
    }

    public String getImage() {
        return image;
    }

    public String getMid() {
        return mid;
    }

    public String getNameChs() {
        return nameChs;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public String getSummary() {
        return summary;
    }

    public String getVcover() {
        return vcover;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is mid, nameChs, summary, image, vcover, hcover, recommendation. Adding
        // a field means appending it here and in the reader at the same position; otherwise every
        // later value shifts by one.
        dest.writeString(this.mid);
        dest.writeString(this.nameChs);
        dest.writeString(this.summary);
        dest.writeString(this.image);
        dest.writeString(this.vcover);
        dest.writeString(this.hcover);
        dest.writeString(this.recommendation);
    }

    protected DayRecomModel(Parcel in) {
        // Reads must mirror the write order exactly, because Parcel strings carry no names and a
        // swapped pair would silently exchange values.
        this.mid = in.readString();
        this.nameChs = in.readString();
        this.summary = in.readString();
        this.image = in.readString();
        this.vcover = in.readString();
        this.hcover = in.readString();
        this.recommendation = in.readString();
    }
}

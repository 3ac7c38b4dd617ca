/*
 * Carries five strings (vid, lid, sec, size and mid), filled from JSON by fastjson and passed
 * between Android components as a Parcelable.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class LangSourceModel implements Parcelable {
    public static final Creator<LangSourceModel> CREATOR = new Creator<LangSourceModel>() {
        @Override
        public LangSourceModel createFromParcel(Parcel source) {
            return new LangSourceModel(source);
        }

        @Override
        public LangSourceModel[] newArray(int size) {
            return new LangSourceModel[size];
        }
    };

    @JSONField(name = "vid")
    private String vid;

    @JSONField(name = "lid")
    private String lid;

    @JSONField(name = "sec")
    private String sec;

    @JSONField(name = "size")
    private String size;

    @JSONField(name = "mid")
    private String mid;

    /**
     * The empty public constructor lets fastjson build an instance before filling its fields.
     */
    public LangSourceModel() {
    }

    public String getLid() {
        return lid;
    }

    public String getMid() {
        return mid;
    }

    public String getSec() {
        return sec;
    }

    public String getSize() {
        return size;
    }

    public String getVid() {
        return vid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setSize(String size) {
        this.size = size;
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
        // The parcel order is vid, sec, lid, mid, size, which differs from the declaration order;
        // the reader must follow this sequence.
        dest.writeString(this.vid);
        dest.writeString(this.sec);
        dest.writeString(this.lid);
        dest.writeString(this.mid);
        dest.writeString(this.size);
    }

    protected LangSourceModel(Parcel in) {
        // Reads match the write order one for one; swapping sec and lid here would put each value
        // in the other's field without any error.
        this.vid = in.readString();
        this.sec = in.readString();
        this.lid = in.readString();
        this.mid = in.readString();
        this.size = in.readString();
    }
}

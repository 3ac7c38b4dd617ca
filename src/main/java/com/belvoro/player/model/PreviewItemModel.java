/*
 * Holds one preview item whose six string fields fastjson fills from JSON, and which Android can
 * also pass between components as a Parcelable. The hasPlayComplate flag is kept out of JSON in
 * both directions but still goes through the parcel. It therefore survives a Parcel round trip,
 * yet is false after every fresh parse.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class PreviewItemModel implements Parcelable {

    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "vid")
    private String vid;
    @JSONField(name = "addr")
    private String addr;
    @JSONField(name = "size")
    private String size;
    @JSONField(name = "sec")
    private String sec;
    @JSONField(name = "cover")
    private String cover;
    /**
     * With deserialize and serialize both false, fastjson never reads this flag from JSON or
     * writes it out; it only changes through the setter or the Parcel constructor.
     */
    @JSONField(deserialize = false, serialize = false)
    private boolean hasPlayComplate;

    /**
     * Builds an empty item apart from the Parcel path; the strings stay null and the flag false
     * until set.
     */
    public PreviewItemModel() {

    }

    public String getAddr() {
        return addr;
    }

    public String getCover() {
        return cover;
    }

    public String getSec() {
        return sec;
    }

    public String getSize() {
        return size;
    }

    public String getSubject() {
        return subject;
    }

    public String getVid() {
        return vid;
    }

    public boolean isHasPlayComplate() {
        return hasPlayComplate;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHasPlayComplate(boolean hasPlayComplate) {
        this.hasPlayComplate = hasPlayComplate;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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
        dest.writeString(this.subject);
        dest.writeString(this.vid);
        dest.writeString(this.addr);
        dest.writeString(this.size);
        dest.writeString(this.sec);
        dest.writeString(this.cover);
        // The flag goes out as one byte, 1 for true and 0 for false; the Parcel constructor turns
        // any non-zero byte back into true.
        dest.writeByte(this.hasPlayComplate ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Moving or adding a field on only
     * one side would shift every later value into the wrong field.
     */
    protected PreviewItemModel(Parcel in) {
        this.subject = in.readString();
        this.vid = in.readString();
        this.addr = in.readString();
        this.size = in.readString();
        this.sec = in.readString();
        this.cover = in.readString();
        this.hasPlayComplate = in.readByte() != 0;
    }

    public static final Creator<PreviewItemModel> CREATOR = new Creator<PreviewItemModel>() {
        @Override
        public PreviewItemModel createFromParcel(Parcel source) {
            return new PreviewItemModel(source);
        }

        @Override
        public PreviewItemModel[] newArray(int size) {
            return new PreviewItemModel[size];
        }
    };
}

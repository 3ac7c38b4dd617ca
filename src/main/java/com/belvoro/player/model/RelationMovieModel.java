/*
 * Describes one related movie: mid and vid identifiers, mname and subject, a summary, sec, and two
 * cover images. It is mapped from JSON and is Parcelable, so instances can be placed in an Intent
 * or Bundle. All eight strings are written and read in one fixed order, which writeToParcel and
 * the Parcel constructor must keep in step.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 相关影片
 */
public class RelationMovieModel implements Parcelable {

    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "vid")
    private String vid;
    @JSONField(name = "mname")
    private String mname;
    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "summary")
    private String summary;
    @JSONField(name = "sec")
    private String sec;
    @JSONField(name = "cover")
    private String cover;
    /**
     * cover and hcover come from separate keys and both are kept. Nothing here picks one over the
     * other or falls back when either is null.
     */
    @JSONField(name = "hcover")
    private String hcover;

    /**
     * A public no-argument constructor for building an empty instance that JSON parsing or callers
     * fill through the setters.
     */
    public RelationMovieModel() {
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getHcover() {
        return hcover;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field needs file-descriptor handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes mid, vid, mname, subject, summary, sec, cover, hcover. A field added here without
        // the same change to the read order would shift every later value.
        dest.writeString(this.mid);
        dest.writeString(this.vid);
        dest.writeString(this.mname);
        dest.writeString(this.subject);
        dest.writeString(this.summary);
        dest.writeString(this.sec);
        dest.writeString(this.cover);
        dest.writeString(this.hcover);
    }

    /**
     * Reads the strings back in the exact write order. A null written by writeString comes back as
     * null.
     */
    protected RelationMovieModel(Parcel in) {
        this.mid = in.readString();
        this.vid = in.readString();
        this.mname = in.readString();
        this.subject = in.readString();
        this.summary = in.readString();
        this.sec = in.readString();
        this.cover = in.readString();
        this.hcover = in.readString();
    }

    /**
     * Android uses this to turn a parcel back into a RelationMovieModel and to allocate arrays
     * when unparcelling several.
     */
    public static final Creator<RelationMovieModel> CREATOR = new Creator<RelationMovieModel>() {
        @Override
        public RelationMovieModel createFromParcel(Parcel source) {
            return new RelationMovieModel(source);
        }

        @Override
        public RelationMovieModel[] newArray(int size) {
            return new RelationMovieModel[size];
        }
    };
}

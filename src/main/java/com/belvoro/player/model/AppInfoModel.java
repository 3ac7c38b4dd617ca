/*
 * Carries version update information read from JSON: a version string, a note and a forced-update
 * flag. It can be passed between Android components as a Parcelable, written by writeToParcel and
 * rebuilt through CREATOR and the Parcel constructor.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 版本更新信息
 */
public class AppInfoModel implements Parcelable {

    @JSONField(name = "c_version")
    private String cVersion;
    @JSONField(name = "c_note")
    private String cNote;
    /**
     * A primitive, so a response without must_update leaves it false.
     */
    @JSONField(name = "must_update")
    private boolean mustUpdate;

    public String getCVersion() {
        return cVersion;
    }

    public void setCVersion(String cVersion) {
        this.cVersion = cVersion;
    }

    public String getCNote() {
        return cNote;
    }

    public void setCNote(String cNote) {
        this.cNote = cNote;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public AppInfoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // order; adding a field means changing both places.
        dest.writeString(this.cVersion);
        dest.writeString(this.cNote);
        // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.mustUpdate ? (byte) 1 : (byte) 0);
    }

    protected AppInfoModel(Parcel in) {
        this.cVersion = in.readString();
        this.cNote = in.readString();
        this.mustUpdate = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static CREATOR; the system uses it to rebuild single
     * instances and to size arrays.
     */
    public static final Creator<AppInfoModel> CREATOR = new Creator<AppInfoModel>() {
        @Override
        public AppInfoModel createFromParcel(Parcel source) {
            return new AppInfoModel(source);
        }

        @Override
        public AppInfoModel[] newArray(int size) {
            return new AppInfoModel[size];
        }
    };
}

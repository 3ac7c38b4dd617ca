/*
 * Holds a single clip address string, filled from the JSON key addr and passable between
 * components as a Parcelable.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ClipAddr implements Parcelable {

    public static final Creator<ClipAddr> CREATOR = new Creator<ClipAddr>() {
        @Override
        public ClipAddr createFromParcel(Parcel source) {
            return new ClipAddr(source);
        }

        @Override
        public ClipAddr[] newArray(int size) {
            return new ClipAddr[size];
        }
    };

    @JSONField(name = "addr")
    private String addr;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * The empty public constructor lets fastjson create the object before setting addr.
     */
    public ClipAddr() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only addr is written, so the Parcel constructor reads back exactly one string.
        dest.writeString(this.addr);
    }

    protected ClipAddr(Parcel in) {
        this.addr = in.readString();
    }
}

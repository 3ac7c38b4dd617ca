/*
 * Holds a director's or lead actor's id and name. The object is filled from JSON by fastjson, or
 * rebuilt from a Parcel when it is passed between Android components. writeToParcel writes rid and
 * then name. The Parcel constructor must read them back in that same order, because a parcel
 * stores values by position and not by field name.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 导演/主演
 */
public class DirectorModel implements Parcelable {

    @JSONField(name = "rid")
    private String rid;
    @JSONField(name = "name")
    private String name;

    public DirectorModel() {
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rid);
        dest.writeString(this.name);
    }

    protected DirectorModel(Parcel in) {
        this.rid = in.readString();
        this.name = in.readString();
    }

    /**
     * Android finds this factory by its exact name CREATOR to recreate single instances and typed
     * arrays.
     */
    public static final Creator<DirectorModel> CREATOR = new Creator<DirectorModel>() {
        @Override
        public DirectorModel createFromParcel(Parcel source) {
            return new DirectorModel(source);
        }

        @Override
        public DirectorModel[] newArray(int size) {
            return new DirectorModel[size];
        }
    };
}

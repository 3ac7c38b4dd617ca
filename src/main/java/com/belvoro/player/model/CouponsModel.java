/*
 * Describes a coupon that is parsed from JSON and can be passed between Android components as a
 * Parcelable. fastjson fills it through the no-arg constructor and the setters, while Android
 * rebuilds it through CREATOR and the protected Parcel constructor. writeToParcel and that
 * constructor must handle the eight fields in the same order and with the same types. If one side
 * changes alone, every later read picks up the wrong value.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 优惠券, type 1:抵扣金额 2:折扣
 */
public class CouponsModel implements Parcelable {

    @JSONField(name = "cid")
    private String cid;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "type")
    private int type;
    /**
     * Kept as a string whose meaning follows type: an amount off when type is 1 and a discount
     * rate when type is 2.
     */
    @JSONField(name = "discount")
    private String discount;
    @JSONField(name = "describes")
    private String describes;
    /**
     * Both validity bounds stay as raw strings; this class never compares them with the current
     * time.
     */
    @JSONField(name = "start_at")
    private String startAt;
    @JSONField(name = "end_at")
    private String endAt;
    /**
     * 0 available, 1 used, 2 disabled
     */
    @JSONField(name = "status")
    private int status;

    /**
     * Gives an empty instance to fill through setters; the Parcel constructor below is the only
     * other way to build one.
     */
    public CouponsModel() {
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is cid, name, type, discount, describes, startAt, endAt, status, and the
        // Parcel constructor reads back in exactly this order.
        dest.writeString(this.cid);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.discount);
        dest.writeString(this.describes);
        dest.writeString(this.startAt);
        dest.writeString(this.endAt);
        dest.writeInt(this.status);
    }

    protected CouponsModel(Parcel in) {
        this.cid = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.discount = in.readString();
        this.describes = in.readString();
        this.startAt = in.readString();
        this.endAt = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild single coupons and arrays of them
     * from a Parcel.
     */
    public static final Creator<CouponsModel> CREATOR = new Creator<CouponsModel>() {
        @Override
        public CouponsModel createFromParcel(Parcel source) {
            return new CouponsModel(source);
        }

        @Override
        public CouponsModel[] newArray(int size) {
            return new CouponsModel[size];
        }
    };
}

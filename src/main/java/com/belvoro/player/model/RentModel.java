/*
 * Describes one membership plan from JSON. It holds the rid, title, current and original price,
 * the duration as both a day count and display text, a description, feature text, a discount flag
 * and an expiry date. It implements Serializable instead of Parcelable, so it travels in an Intent
 * or Bundle through Java serialization, and every field is a String or int that serializes
 * directly.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 会员套餐
 */
public class RentModel implements Serializable {

    @JSONField(name = "rid")
    private String rid;
    @JSONField(name = "title")
    private String title;
    /**
     * Both prices are strings, so no rounding happens here, and comparing price with sPrice needs
     * parsing first.
     */
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "s_price")
    private String sPrice; //原价
    /**
     * durDay holds the number of days as an int, while durStr keeps the server's text. Nothing
     * ties the two together.
     */
    @JSONField(name = "dur_day")
    private int durDay;
    @JSONField(name = "dur_str")
    private String durStr;
    @JSONField(name = "desc")
    private String desc;
    @JSONField(name = "feature")
    private String feature;
    /**
     * A string flag rather than a boolean. This class gives no meaning to its values.
     */
    @JSONField(name = "is_discount")
    private String isDiscount;
    /**
     * Kept as raw text from expires_date, with no date parsing.
     */
    @JSONField(name = "expires_date")
    private String expiresDate;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSPrice() {
        return sPrice;
    }

    public void setSPrice(String sPrice) {
        this.sPrice = sPrice;
    }

    public int getDurDay() {
        return durDay;
    }

    public void setDurDay(int durDay) {
        this.durDay = durDay;
    }

    public String getDurStr() {
        return durStr;
    }

    public void setDurStr(String durStr) {
        this.durStr = durStr;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getExpiresDate() {
        return expiresDate;
    }

    public void setExpiresDate(String expiresDate) {
        this.expiresDate = expiresDate;
    }

}

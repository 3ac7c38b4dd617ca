/*
 * Maps the quote returned after applying a coupon: the resulting price text, the count of usable
 * coupons, the RentModel plan, and the CouponsModel from user_cards.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 使用优惠券后的价格
 */
public class RentCouponPriceModel {

    /**
     * The price stays a string exactly as sent, so any arithmetic needs an explicit parse by the
     * caller.
     */
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "num")
    private int num; //可用优惠券数量
    @JSONField(name = "rent")
    private RentModel rent;
    @JSONField(name = "user_cards")
    private CouponsModel userCards;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public RentModel getRent() {
        return rent;
    }

    public void setRent(RentModel rent) {
        this.rent = rent;
    }

    public CouponsModel getUserCards() {
        return userCards;
    }

    public void setUserCards(CouponsModel userCards) {
        this.userCards = userCards;
    }

}

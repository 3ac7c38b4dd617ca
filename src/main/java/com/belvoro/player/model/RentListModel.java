/*
 * Maps a rental-list JSON payload through fastjson into two RentModel lists plus a renewal id,
 * price and flag. The field names differ from the keys: continueList is read from continueRent,
 * and discontinueList from the plain key rent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 租赁列表数据
 */

public class RentListModel {

    @JSONField(name = "continueRent")
    private List<RentModel> continueList;
    @JSONField(name = "rent")
    private List<RentModel> discontinueList;
    @JSONField(name = "continue_rid")
    private String continueRid;
    /**
     * The price is a double and isContinue is an int, so both stay 0 unless the JSON supplies
     * them; isContinue is a number, not a boolean.
     */
    @JSONField(name = "continue_price")
    private double continuePrice;
    @JSONField(name = "is_continue")
    private int isContinue;

    public List<RentModel> getContinueList() {
        return continueList;
    }

    public double getContinuePrice() {
        return continuePrice;
    }

    public String getContinueRid() {
        return continueRid;
    }

    public List<RentModel> getDiscontinueList() {
        return discontinueList;
    }

    public int getIsContinue() {
        return isContinue;
    }

    public void setContinueList(List<RentModel> continueList) {
        this.continueList = continueList;
    }

    public void setContinuePrice(double continuePrice) {
        this.continuePrice = continuePrice;
    }

    public void setContinueRid(String continueRid) {
        this.continueRid = continueRid;
    }

    public void setDiscontinueList(List<RentModel> discontinueList) {
        this.discontinueList = discontinueList;
    }

    public void setIsContinue(int isContinue) {
        this.isContinue = isContinue;
    }


}

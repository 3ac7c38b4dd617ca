/*
 * Maps one purchase record from JSON into display-ready strings: the name, duration text, creation
 * time, amount, and payment source text. All five are kept as the server sends them, with no
 * parsing, so formatting and any sums belong to the caller.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 购买记录
 */
public class RentRecordModel {

    @JSONField(name = "name")
    private String name;
    @JSONField(name = "dur_str")
    private String durStr;
    @JSONField(name = "create_at")
    private String createAt;
    /**
     * The amount is text, so turning it into a number is left to whoever needs arithmetic.
     */
    @JSONField(name = "amount")
    private String amount;
    @JSONField(name = "pay_source_str")
    private String paySourceStr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDurStr() {
        return durStr;
    }

    public void setDurStr(String durStr) {
        this.durStr = durStr;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaySourceStr() {
        return paySourceStr;
    }

    public void setPaySourceStr(String paySourceStr) {
        this.paySourceStr = paySourceStr;
    }

}

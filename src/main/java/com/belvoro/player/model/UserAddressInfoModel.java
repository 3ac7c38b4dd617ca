/*
 * Holds a delivery address: a province id, a city id and an address text, each kept as a String
 * just as it comes in the JSON.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 收货地址
 */
public class UserAddressInfoModel {

    /**
     * The province and city are ids, not names, so turning them into readable text needs a lookup
     * done outside this class.
     */
    @JSONField(name = "provinceid")
    private String provinceid;
    @JSONField(name = "cityid")
    private String cityid;
    @JSONField(name = "address")
    private String address;

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}

/*
 * Describes one device the account has logged in on, as the server reports it: a token, a device
 * identifier and the time of the last change, all raw strings mapped from their JSON keys.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 登录过的设备
 */
public class DeviceInfoModel {

    @JSONField(name = "token")
    private String token;
    @JSONField(name = "identifier")
    private String identifier;
    @JSONField(name = "modify_at")
    private String modifyAt;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getModifyAt() {
        return modifyAt;
    }

    public void setModifyAt(String modifyAt) {
        this.modifyAt = modifyAt;
    }

}

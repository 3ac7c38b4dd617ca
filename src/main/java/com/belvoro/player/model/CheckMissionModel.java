/*
 * Holds the completion state of six member tasks, one string per task, each read from the bind_
 * key named in its annotation. Since every value is a string, any check must compare against the
 * string "1" rather than a number. A key absent from the response leaves its field null, which the
 * code does not treat as "1". Nothing here interprets the values; the class only stores and
 * returns them.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 会员任务完成状态, "1"为已完成
 */
public class CheckMissionModel {

    @JSONField(name = "bind_avatar")
    private String bindAvatar;
    @JSONField(name = "bind_detail")
    private String bindDetail;
    @JSONField(name = "bind_email")
    private String bindEmail;
    @JSONField(name = "bind_address")
    private String bindAddress;
    @JSONField(name = "bind_weixin")
    private String bindWeixin;
    @JSONField(name = "bind_qq")
    private String bindQq;

    public String getBindAvatar() {
        return bindAvatar;
    }

    public void setBindAvatar(String bindAvatar) {
        this.bindAvatar = bindAvatar;
    }

    public String getBindDetail() {
        return bindDetail;
    }

    public void setBindDetail(String bindDetail) {
        this.bindDetail = bindDetail;
    }

    public String getBindEmail() {
        return bindEmail;
    }

    public void setBindEmail(String bindEmail) {
        this.bindEmail = bindEmail;
    }

    public String getBindAddress() {
        return bindAddress;
    }

    public void setBindAddress(String bindAddress) {
        this.bindAddress = bindAddress;
    }

    public String getBindWeixin() {
        return bindWeixin;
    }

    public void setBindWeixin(String bindWeixin) {
        this.bindWeixin = bindWeixin;
    }

    public String getBindQq() {
        return bindQq;
    }

    public void setBindQq(String bindQq) {
        this.bindQq = bindQq;
    }

}

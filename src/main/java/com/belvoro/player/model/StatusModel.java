/*
 * Holds the single status code returned by calls that report only whether an operation worked; a
 * missing key reads as 0.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 只返回操作状态的接口数据
 */
public class StatusModel {

    @JSONField(name = "status")
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}

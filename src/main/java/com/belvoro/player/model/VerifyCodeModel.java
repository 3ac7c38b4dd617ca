/*
 * Holds the auth_code value returned by a verification-code request, mapped to authCode.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取验证码的结果
 */
public class VerifyCodeModel {

    @JSONField(name = "auth_code")
    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

}

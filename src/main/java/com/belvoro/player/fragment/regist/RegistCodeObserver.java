/*
 * Result of the registration SMS code request. On success the returned code is written into the
 * code field. On an API error the countdown, which SendCodeListener starts before sending, is
 * stopped so the user can ask again.
 */
package com.belvoro.player.fragment.regist;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.VerifyCodeModel;

/**
 * 验证码发送结果：成功时填入验证码，失败时停止倒计时
 */
class RegistCodeObserver extends BaseObserver<VerifyCodeModel> {

    final RegistFragment fragment;

    RegistCodeObserver(RegistFragment fragment) {
        super(fragment, false, true);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(VerifyCodeModel data) {
        fragment.editCode.setText(data.getAuthCode());
    }

    @Override
    protected void onApiError(ApiException e) {
        fragment.txtPostCode.stopCountdown();
    }
}

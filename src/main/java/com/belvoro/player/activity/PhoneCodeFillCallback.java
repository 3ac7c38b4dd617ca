/*
 * Handles the answer to a verification-code request. On success the returned code is written into
 * the code field. On an API error the send button's countdown is stopped, so the countdown does
 * not keep running after a failed send.
 */
package com.belvoro.player.activity;

import android.widget.EditText;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.widget.SendValidateButton;

/**
 * 验证码发送结果：成功时把返回的验证码填入输入框，失败时停止倒计时
 */
class PhoneCodeFillCallback extends BaseObserver<VerifyCodeModel> {

    final EditText codeEdit;
    final SendValidateButton sendCodeButton;

    PhoneCodeFillCallback(LoadingListener loadingListener, EditText codeEdit, SendValidateButton sendCodeButton) {
        // No loading view while the code is requested, but an error toast is shown.
        super(loadingListener, false, true);
        this.codeEdit = codeEdit;
        this.sendCodeButton = sendCodeButton;
    }

    @Override
    protected void onSuccess(VerifyCodeModel data) {
        codeEdit.setText(data.getAuthCode());
    }

    @Override
    protected void onApiError(ApiException e) {
        // Undoes the startCountdown that RegistSendCodeListener.onSend runs before it sends the
        // request.
        sendCodeButton.stopCountdown();
    }
}

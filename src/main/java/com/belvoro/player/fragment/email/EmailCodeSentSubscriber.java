/*
 * Result handler for the email verification-code request. Success starts the send button's
 * countdown and shows a confirmation tip; an API error shows the server's message in the same tip
 * view.
 */
package com.belvoro.player.fragment.email;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

/**
 * 验证码已发送: 开始倒计时并提示
 */
class EmailCodeSentSubscriber extends BaseObserver<StatusModel> {
    final BindEmailFragment fragment;

    EmailCodeSentSubscriber(BindEmailFragment fragment, LoadingListener loadingListener) {
        // The loading listener and both flags go straight to BaseObserver, which owns their
        // handling.
        super(loadingListener, true, false);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // The countdown starts only after the server accepts the request, so a failed send leaves
        // the button ready for another try.
        fragment.btnSendCode.startCountdown();
        ViewUtils.showTip(fragment.getString(R.string.send_email_succ), fragment.txtErrorTip);
    }

    @Override
    protected void onApiError(ApiException e) {
        ViewUtils.showTip(e.getMsg(), fragment.txtErrorTip);
    }
}

/*
 * Shows a confirmation once the server accepts a request to email a verification code. It reuses
 * the fragment's error tip view: the view is made visible, given the level-2 base colour in place
 * of the error colour, and set to the send-success string. Failures are left to the base observer,
 * since onApiError is not overridden.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

/**
 * 发送邮箱
 */

class SendEmailCodeCallback extends BaseObserver<StatusModel> {

    final EmailSendButtonListener emailSendListener;

    SendEmailCodeCallback(EmailSendButtonListener emailSendListener, LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
        this.emailSendListener = emailSendListener;
    }

    /**
     * 业务成功
     */
    @Override
    protected void handleResult(StatusModel model) {
        emailSendListener.authPhoneCodeFragment.txtErrorTip.setVisibility(View.VISIBLE);
        emailSendListener.authPhoneCodeFragment.txtErrorTip.setTextColor(skin.support.content.res.SkinCompatResources.getColor(emailSendListener.authPhoneCodeFragment.context, R.color.common_level2_base_color));
        emailSendListener.authPhoneCodeFragment.txtErrorTip.setText(R.string.send_email_succ);
    }
}

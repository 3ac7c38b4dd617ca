/*
 * Handles the reply to a verification code request made through AuthPhoneSendCodeListener. A
 * successful reply needs no action here. On an API error the base handling runs first, then the
 * auth fragment's error tip is given the subject colour and shows the server's message.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.ViewUtils;

/**
 * 发送验证码回调
 */

class VerifyCodeCallback3 extends BaseObserver<VerifyCodeModel> {
    final AuthPhoneSendCodeListener phoneVerifyListener;

    VerifyCodeCallback3(AuthPhoneSendCodeListener phoneVerifyListener, LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
        this.phoneVerifyListener = phoneVerifyListener;
    }

    /**
     * 业务成功
     */
    @Override
    protected void handleResult(VerifyCodeModel model) {

    }

    /**
     * 业务失败
     */
    @Override
    protected void onApiError(ApiException apiException) {
        // The super call makes the base class's error handling, configured by the constructor
        // flags, run before the inline message is set.
        super.onApiError(apiException);
        phoneVerifyListener.authFragment.txtErrorTip.setTextColor(skin.support.content.res.SkinCompatResources.getColor(phoneVerifyListener.authFragment.context, R.color.common_subject1_color));
        ViewUtils.showMessage(apiException.getMsg(), phoneVerifyListener.authFragment.txtErrorTip);
    }
}

/*
 * Handles the reply to the SMS send request from SendCodeListener2. Failures are shown in the
 * fragment's error text, and success needs no action.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.ViewUtils;

import skin.support.content.res.SkinCompatResources;

class VerifyCodeSubscriber extends BaseObserver<VerifyCodeModel> {

    final SendCodeListener2 parent;

    VerifyCodeSubscriber(SendCodeListener2 sendCodeListener2, LoadingListener listener, boolean showErrorToast, boolean showLoading) {
        super(listener, showErrorToast, showLoading);
        this.parent = sendCodeListener2;
    }

    @Override
    protected void onApiError(ApiException ex) {
        // Base error handling runs first. The message then appears in txtErrorTip, tinted with the
        // skin's subject colour.
        super.onApiError(ex);
        parent.fragment.txtErrorTip.setTextColor(SkinCompatResources.getColor(parent.fragment.context, R.color.common_subject1_color));
        ViewUtils.showMessage(ex.getMsg(), parent.fragment.txtErrorTip);
    }

    @Override
    protected void onSuccess(VerifyCodeModel verifyCodeModel) {
    }
}

/*
 * Response observer for the phone-verify send-code request. On an API error it colours the
 * fragment's error tip and shows the server's message there. On success it leaves the screen
 * unchanged.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.ViewUtils;

import skin.support.content.res.SkinCompatResources;

class VerifyCodeCallback extends BaseObserver<VerifyCodeModel> {

    final SendCodeListener outer;

    /**
     * The loading listener and the two flags pass straight to BaseObserver; the outer listener
     * gives access to the fragment.
     */
    VerifyCodeCallback(SendCodeListener sendcodelistener, LoadingListener loadinglistener, boolean flag, boolean flag1) {
        super(loadinglistener, flag, flag1);
        this.outer = sendcodelistener;
    }

    @Override
    protected void onApiError(ApiException apiexception) {
        AuthPhoneCodeFragment authphonecodefragment = outer.fragment;
        // The colour is set before the text, so the message appears in the error colour.
        authphonecodefragment.txtErrorTip.setTextColor(SkinCompatResources.getColor(authphonecodefragment.context, R.color.common_subject1_color));
        ViewUtils.showTip(apiexception.getMsg(), outer.fragment.txtErrorTip);
    }

    @Override
    protected void onSuccess(VerifyCodeModel verifycodemodel) {
    }
}

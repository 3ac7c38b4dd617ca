/*
 * Handles the reply to the phone send-code request with type id 5. It does nothing on success and
 * shows any API error message in the fragment's tip text, using the skin's subject color.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.ViewUtils;

import skin.support.content.res.SkinCompatResources;

class VerifyCodeCallback4 extends BaseObserver<VerifyCodeModel> {
    final AuthPhoneSendCodeListener2 owner;

    VerifyCodeCallback4(AuthPhoneSendCodeListener2 owner, LoadingListener listener, boolean loading, boolean toast) {
        super(listener, loading, toast);
        this.owner = owner;
    }

    @Override
    protected void onApiError(ApiException e) {
        // The color is set before showTip, so the message appears in the error color.
        owner.authFragment.txtErrorTip.setTextColor(SkinCompatResources.getColor(owner.authFragment.context, R.color.common_subject1_color));
        ViewUtils.showTip(e.getMsg(),owner.authFragment.txtErrorTip);
    }


    /**
     * A successful send needs no extra UI, because the countdown has already started.
     */
    @Override
    protected void handleResult(VerifyCodeModel model) {

    }
}

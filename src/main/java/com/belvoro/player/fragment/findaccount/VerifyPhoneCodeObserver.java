/*
 * Observer for the SMS send request from PhoneSendCodeCallback, reaching the fragment through the
 * callback's field. It expects a VerifyCodeModel body, and an API error puts the server message in
 * the fragment's error tip.
 */
package com.belvoro.player.fragment.findaccount;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.ViewUtils;

class VerifyPhoneCodeObserver extends BaseObserver<VerifyCodeModel> {
    final PhoneSendCodeCallback owner;

    VerifyPhoneCodeObserver(PhoneSendCodeCallback owner, LoadingListener listener, boolean showLoading, boolean showError) {
        super(listener, showLoading, showError);
        this.owner = owner;
    }

    @Override
    protected void handleResult(VerifyCodeModel result) {

    }

    @Override
    protected void onApiError(ApiException e) {
        ViewUtils.showErrorTip(e.getMsg(), owner.fragment.txtErrorTip);
    }
}

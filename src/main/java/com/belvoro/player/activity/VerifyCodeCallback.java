/*
 * Handles the verify-code request sent by SendCodeButtonListener: a successful result writes the
 * returned auth code into the login code field, and an API error stops the send button's
 * countdown.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VerifyCodeModel;

class VerifyCodeCallback extends BaseObserver<VerifyCodeModel> {

    /**
     * Holds the sending listener, whose activity field reaches the login screen's views.
     */
    final SendCodeButtonListener activity;

    VerifyCodeCallback(final SendCodeButtonListener activity, LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
        this.activity = activity;
    }

    @Override  // com.belvoro.player.http.BaseObserver
    protected void handleResult(VerifyCodeModel result) {
        this.activity.activity.editCode.setText(result.getAuthCode());
    }

    @Override  // com.belvoro.player.http.BaseObserver
    protected void onApiError(ApiException e) {
        this.activity.activity.txtPostCode.stopCountdown();
    }
}

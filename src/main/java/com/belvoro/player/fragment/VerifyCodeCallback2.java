/*
 * Observer for the send-verification-code request built by SendValidateCodeListener. Loading and
 * error-toast behavior follow the flags passed in, and that listener passes false for both. A
 * successful reply needs no action, while an API error shows its message in the fragment's error
 * tip.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.ViewUtils;

class VerifyCodeCallback2 extends BaseObserver<VerifyCodeModel> {
    final SendValidateCodeListener listener;
    VerifyCodeCallback2(SendValidateCodeListener listener, LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
        this.listener = listener;
    }

    @Override
    protected void onApiError(ApiException error) {
        // The color is read through the skin library's SkinCompatResources so it matches the
        // current skin. It is set before the message is shown.
        listener.fragment.txtErrorTip.setTextColor(skin.support.content.res.SkinCompatResources.getColor(listener.fragment.context,R.color.common_subject1_color));
        ViewUtils.showErrorTip(error.getMsg(), listener.fragment.txtErrorTip);
    }

    @Override
    protected void handleResult(VerifyCodeModel data) {
    }
}

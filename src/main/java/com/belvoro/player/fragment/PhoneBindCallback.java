/*
 * Handles the reply to the phone binding request built by PhoneCodeCompleteListener2. Success
 * marks the host activity's result as RESULT_OK and leaves the screen through onBackPressed. An
 * API error first runs the base handling, then recolours the fragment's error text and shows the
 * server message there.
 */
package com.belvoro.player.fragment;

import android.app.Activity;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

/**
 * 绑定手机
 */

class PhoneBindCallback extends BaseObserver<StatusModel> {
    final PhoneCodeCompleteListener2 phoneCodeListener;

    PhoneBindCallback(PhoneCodeCompleteListener2 phoneCodeListener, LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
        this.phoneCodeListener = phoneCodeListener;
    }

    /**
     * 业务成功
     */
    @Override
    protected void handleResult(StatusModel model) {
        // The result is set before going back so that it is already in place if going back closes
        // the activity.
        phoneCodeListener.authPhoneCodeFragment.getActivity().setResult(Activity.RESULT_OK);
        phoneCodeListener.authPhoneCodeFragment.getActivity().onBackPressed();
    }

    /**
     * 业务失败
     */
    @Override
    protected void onApiError(ApiException apiException) {
        super.onApiError(apiException);
        phoneCodeListener.authPhoneCodeFragment.txtErrorTip.setTextColor(skin.support.content.res.SkinCompatResources.getColor(phoneCodeListener.authPhoneCodeFragment.context, R.color.common_subject1_color));
        ViewUtils.showMessage(apiException.getMsg(), phoneCodeListener.authPhoneCodeFragment.txtErrorTip);
    }
}

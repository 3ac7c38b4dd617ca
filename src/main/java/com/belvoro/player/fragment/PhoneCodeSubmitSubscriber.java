/*
 * Completes phone verification. Success reports RESULT_OK and leaves the screen, and failure shows
 * the server message inline.
 */
package com.belvoro.player.fragment;

import android.app.Activity;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

import skin.support.content.res.SkinCompatResources;

class PhoneCodeSubmitSubscriber extends BaseObserver<StatusModel> {

    final PhoneCodeInputListener parent;

    PhoneCodeSubmitSubscriber(PhoneCodeInputListener phoneCodeInputListener, LoadingListener listener, boolean showErrorToast, boolean showLoading) {
        super(listener, showErrorToast, showLoading);
        this.parent = phoneCodeInputListener;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // The result is set before the back press, so it is already in place if that press closes
        // the activity.
        parent.fragment.getActivity().setResult(Activity.RESULT_OK);
        parent.fragment.getActivity().onBackPressed();
    }

    @Override
    protected void onApiError(ApiException ex) {
        // Base error handling runs first. The message is then also written to txtErrorTip in the
        // skin's subject colour.
        super.onApiError(ex);
        parent.fragment.txtErrorTip.setTextColor(SkinCompatResources.getColor(parent.fragment.context, R.color.common_subject1_color));
        ViewUtils.showMessage(ex.getMsg(), parent.fragment.txtErrorTip);
    }

}

/*
 * Handles the reply to the verification request made by CodeVerifyListener and reaches the screen
 * through that listener's fragment field.
 */
package com.belvoro.player.fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

import skin.support.content.res.SkinCompatResources;

class CodeVerifySubscriber extends BaseObserver<StatusModel> {

    final CodeVerifyListener parent;

    CodeVerifySubscriber(CodeVerifyListener codeVerifyListener, LoadingListener listener, boolean showErrorToast, boolean showLoading) {
        super(listener, showErrorToast, showLoading);
        this.parent = codeVerifyListener;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // On success, a SingleEditTextFragment created with 1 and an empty string is added into
        // R.id.container, so the next step appears on top of the current screen.
        FragmentUtils.add(parent.fragment.getFragmentManager(), SingleEditTextFragment.newInstance(1, ""), R.id.container, false, true);
    }

    @Override
    protected void onApiError(ApiException ex) {
        // Server errors appear inline in txtErrorTip, tinted with the skin-aware subject colour.
        // This override does not call the base onApiError.
        parent.fragment.txtErrorTip.setTextColor(SkinCompatResources.getColor(parent.fragment.context, R.color.common_subject1_color));
        ViewUtils.showMessage(ex.getMsg(), parent.fragment.txtErrorTip);
    }
}

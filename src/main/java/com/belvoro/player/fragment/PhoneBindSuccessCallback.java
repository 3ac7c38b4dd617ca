/*
 * Handles the reply to phone-code verification with type 1. On success it adds the
 * single-edit-text step in mode 3 to the container; on an API error it shows the message in the
 * fragment's tip text in the error color.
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

class PhoneBindSuccessCallback extends BaseObserver<StatusModel> {
    final AuthPhoneCodeSubmitListener owner;

    PhoneBindSuccessCallback(AuthPhoneCodeSubmitListener owner, LoadingListener listener, boolean loading, boolean toast) {
        super(listener, loading, toast);
        this.owner = owner;
    }

    @Override
    protected void handleResult(StatusModel model) {
        // The arguments false and true go to FragmentUtils.add as isHide and isAddStack, so the
        // current page stays visible and back returns to it.
        FragmentUtils.add(this.owner.authFragment.getFragmentManager(),
                SingleEditTextFragment.newInstance(3,""),
                R.id.container, false, true);
    }

    @Override
    protected void onApiError(ApiException e) {
        // The color is set before showTip so the message appears in the skin's subject color.
        owner.authFragment.txtErrorTip.setTextColor(SkinCompatResources.getColor(owner.authFragment.context, R.color.common_subject1_color));
        ViewUtils.showTip(e.getMsg(),owner.authFragment.txtErrorTip);
    }
}

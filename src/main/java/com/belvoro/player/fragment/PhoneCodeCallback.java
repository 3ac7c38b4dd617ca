/*
 * Handles the reply to a phone-code request for AuthPhoneCodeFragment, reached through
 * owner.fragment. On success it adds SingleEditTextFragment, created with 1 and an empty string,
 * into R.id.container. On an API error it shows the server message in the fragment's error text.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

class PhoneCodeCallback extends BaseObserver<StatusModel> {

    final AuthCodeCompleteListener owner;

    PhoneCodeCallback(AuthCodeCompleteListener owner, LoadingListener l) {
        super(l);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        com.blankj.utilcode.util.FragmentUtils.add(owner.fragment.getFragmentManager(), SingleEditTextFragment.newInstance(1, ""), R.id.container, false, true);
    }

    @Override
    protected void onApiError(ApiException e) {
        //修改验证码错误提示颜色
        AuthPhoneCodeFragment fragment = owner.fragment;
        // The colour is set before the text, so the message appears in the current skin's subject
        // colour.
        fragment.txtErrorTip.setTextColor(skin.support.content.res.SkinCompatResources.getColor(fragment.context, R.color.common_subject1_color));
        ViewUtils.showText(e.getMsg(), owner.fragment.txtErrorTip);
    }
}

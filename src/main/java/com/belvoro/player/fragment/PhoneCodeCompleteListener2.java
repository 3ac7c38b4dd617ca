/*
 * Submits a phone binding once code entry in AuthPhoneCodeFragment is complete. After validateCode
 * passes and the keyboard is hidden, four values go to bindPhone: the fragment's phone, the
 * entered code, the fragment's email field as token, and a type of 1. PhoneBindCallback handles
 * the reply on the main thread.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.editcodeview.CodeCompleteListener;

/**
 * 绑定手机框
 */

class PhoneCodeCompleteListener2 implements CodeCompleteListener {
    final AuthPhoneCodeFragment authPhoneCodeFragment;

    PhoneCodeCompleteListener2(AuthPhoneCodeFragment authPhoneCodeFragment) {
        this.authPhoneCodeFragment = authPhoneCodeFragment;
    }

    @Override
    public void onComplete(String code) {
        if (authPhoneCodeFragment.validateCode()) {
            ViewUtils.hideKeyboard(authPhoneCodeFragment.getActivity());
            RequestModel requestModel = new RequestModel();
            requestModel.put("phone", authPhoneCodeFragment.phone);
            requestModel.put("code", authPhoneCodeFragment.editCode.getCode());
            // The token parameter is filled from the fragment's email field, not from a separate
            // token value.
            requestModel.put("token", authPhoneCodeFragment.email);
            requestModel.put("type", 1);
            ApiClient.getService().bindPhone(requestModel.getPriParams())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new PhoneBindCallback(this, authPhoneCodeFragment, true, false));
        }
    }
}

/*
 * Runs when the user finishes typing a code in the email flow of AuthPhoneCodeFragment. If the
 * fragment's validateCode check passes, it hides the keyboard and sends the fragment's email and
 * the entered code to verifyEmailCode on an IO thread. EmailBindCallback receives the response on
 * the main thread.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.editcodeview.CodeCompleteListener;

/**
 * 邮箱绑定
 */

class EmailCodeCompleteListener implements CodeCompleteListener {
    final AuthPhoneCodeFragment authPhoneCodeFragment;

    EmailCodeCompleteListener(AuthPhoneCodeFragment authPhoneCodeFragment) {
        this.authPhoneCodeFragment = authPhoneCodeFragment;
    }

    @Override
    public void onComplete(String code) {
        if (authPhoneCodeFragment.validateCode()) {
            ViewUtils.hideKeyboard(authPhoneCodeFragment.getActivity());
            RequestModel requestModel = new RequestModel();
            requestModel.put("email", authPhoneCodeFragment.email);
            // The code is read again from editCode rather than taken from the callback argument.
            requestModel.put("code", authPhoneCodeFragment.editCode.getCode());
            ApiClient.getService().verifyEmailCode(requestModel.getPriParams())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new EmailBindCallback(this, authPhoneCodeFragment, true, false));
        }
    }
}

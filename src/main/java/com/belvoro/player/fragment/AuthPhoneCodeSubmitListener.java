/*
 * Runs when the code field is complete. If the fragment accepts the code, it hides the keyboard
 * and sends the code for verification with type 1; on success PhoneBindSuccessCallback opens the
 * next step.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.editcodeview.CodeCompleteListener;

class AuthPhoneCodeSubmitListener implements CodeCompleteListener {
    final AuthPhoneCodeFragment authFragment;

    AuthPhoneCodeSubmitListener(AuthPhoneCodeFragment fragment) {
        authFragment = fragment;
    }

    @Override
    public void onComplete(String content) {
        // An invalid code sends no request. The content argument is not read here, because the
        // code is taken from editCode instead.
        if (authFragment.validateCode()) {
            ViewUtils.hideKeyboard(authFragment.getActivity());

            RequestModel requestModel = new RequestModel();
            requestModel.put("code", authFragment.editCode.getCode());
            requestModel.put("type",1);
            // Loading is shown (true) and error toasts are off (false), so API errors appear in
            // the fragment's tip text rather than as a toast.
            ApiClient.getInstance().verifyCode(requestModel.getPriParams())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new PhoneBindSuccessCallback(this,authFragment, true, false));
        }
    }
}

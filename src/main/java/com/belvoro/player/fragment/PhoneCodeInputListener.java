/*
 * Runs when the SMS code input is complete and passes the fragment's validation. It hides the
 * keyboard and submits the phone number, code and a token for verification.
 * PhoneCodeSubmitSubscriber handles the reply.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.editcodeview.CodeCompleteListener;

class PhoneCodeInputListener implements CodeCompleteListener {
    final AuthPhoneCodeFragment fragment;

    PhoneCodeInputListener(AuthPhoneCodeFragment authPhoneCodeFragment) {
        this.fragment = authPhoneCodeFragment;
    }

    @Override
    public void onComplete(String code) {
        if (fragment.validateCode()) {
            ViewUtils.hideKeyboard(fragment.getActivity());
            RequestModel r = new RequestModel();
            r.put("phone", fragment.phone);
            r.put("code", fragment.editCode.getCode());
            // The token parameter is filled from the fragment's email field.
            r.put("token", fragment.email);
            ApiClient.getService()
                    .verifyPhoneCode(r.getPriParams())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new PhoneCodeSubmitSubscriber(this, fragment, true, false));
        }
    }
}

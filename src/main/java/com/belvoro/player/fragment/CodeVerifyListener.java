/*
 * Runs when the code input reports it is complete. If the fragment accepts the code, it hides the
 * keyboard and posts the code with type 0 for verification. CodeVerifySubscriber handles the
 * reply.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.editcodeview.CodeCompleteListener;

class CodeVerifyListener implements CodeCompleteListener {
    final AuthPhoneCodeFragment fragment;

    CodeVerifyListener(AuthPhoneCodeFragment authPhoneCodeFragment) {
        this.fragment = authPhoneCodeFragment;
    }

    @Override
    public void onComplete(String code) {
        // Nothing is sent when validateCode rejects the input. The code is read again from
        // editCode, and the callback's argument is not used.
        if (fragment.validateCode()) {
            ViewUtils.hideKeyboard(fragment.getActivity());
            RequestModel r = new RequestModel();
            r.put("code", fragment.editCode.getCode());
            r.put("type", 0);
            ApiClient.getService()
                    .verifyEmailCode(r.getPriParams())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new CodeVerifySubscriber(this, fragment, true, false));
        }
    }
}

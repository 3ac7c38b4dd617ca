/*
 * Runs when the code-entry view reports a complete code and the fragment's validateCode check
 * passes. It shows progress, then submits the fragment's phone and email with the entered code
 * through submitAuthCode. The reply is delivered on the main thread to a PhoneCodeCallback built
 * from this listener and the fragment.
 */
package com.belvoro.player.fragment;

class AuthCodeCompleteListener implements com.belvoro.player.widget.editcodeview.CodeCompleteListener {
    final com.belvoro.player.fragment.AuthPhoneCodeFragment fragment;

    AuthCodeCompleteListener(final com.belvoro.player.fragment.AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(String verificationCode) {
        if (this.fragment.validateCode()) {
            com.belvoro.player.utils.ViewUtils.showProgress(this.fragment.getActivity());
            com.belvoro.player.model.RequestModel model = new com.belvoro.player.model.RequestModel();
            model.put("phone", this.fragment.phone);
            model.put("email", this.fragment.email);
            // The code comes from the callback argument, not from reading the view again.
            model.put("auth_code", verificationCode);
            com.belvoro.player.http.ApiClient.getService().submitAuthCode(model.getPriParams()).compose(com.belvoro.player.utils.RxSchedulers.ioToMain()).subscribe(new com.belvoro.player.fragment.PhoneCodeCallback(this, this.fragment));
        }
    }
}

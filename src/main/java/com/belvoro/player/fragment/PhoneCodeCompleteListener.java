/*
 * Runs when the code view completes and validateCode passes. It shows progress and sends the
 * fragment's phone with the code to verifyPhoneCode. BindPhoneSubscriber handles the reply, with
 * data-error tips on and its own loading off.
 */
package com.belvoro.player.fragment;

class PhoneCodeCompleteListener implements com.belvoro.player.widget.editcodeview.CodeCompleteListener {
    final com.belvoro.player.fragment.AuthPhoneCodeFragment fragment;

    PhoneCodeCompleteListener(final com.belvoro.player.fragment.AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(String verificationCode) {
        if (this.fragment.validateCode()) {
            com.belvoro.player.utils.ViewUtils.showProgress(this.fragment.getActivity());
            com.belvoro.player.model.RequestModel model = new com.belvoro.player.model.RequestModel();
            model.put("phone", this.fragment.phone);
            // The code is read from editCode, not taken from the callback argument.
            model.put("code", this.fragment.editCode.getCode());
            com.belvoro.player.http.ApiClient.getService().verifyPhoneCode(model.getPriParams()).compose(com.belvoro.player.utils.RxSchedulers.ioToMain()).subscribe(new com.belvoro.player.fragment.BindPhoneSubscriber(this, this.fragment, true, false));
        }
    }
}

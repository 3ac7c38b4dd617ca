/*
 * When the send button is tapped, it starts the countdown at once and requests an email code for
 * the fragment's email. SendEmailSubscriber reports the result with loading shown. The countdown
 * end does nothing.
 */
package com.belvoro.player.fragment;

class SendEmailCallback implements com.belvoro.player.widget.SendValidateButton.SendCodeCallback {
    final com.belvoro.player.fragment.AuthPhoneCodeFragment fragment;

    SendEmailCallback(final com.belvoro.player.fragment.AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSend() {
        // The countdown starts before the request, whatever its outcome.
        this.fragment.txtPostCode.startCountdown();
        com.belvoro.player.model.RequestModel model = new com.belvoro.player.model.RequestModel();
        model.put("tomail", this.fragment.email);
        com.belvoro.player.http.ApiClient.getService().sendEmailCode(model.getPriParams()).compose(com.belvoro.player.utils.RxSchedulers.ioToMain()).subscribe(new com.belvoro.player.fragment.SendEmailSubscriber(this, this.fragment, false, true));
    }

    @Override
    public void onCountdownFinish() {
    }
}

/*
 * Reports a successful email-code send. It makes the fragment's tip view visible, gives it the
 * level2 colour and sets the sent text. No error handling is added here.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;

class SendEmailSubscriber extends com.belvoro.player.http.BaseObserver<com.belvoro.player.model.StatusModel> {
    final com.belvoro.player.fragment.SendEmailCallback callback;

    SendEmailSubscriber(final com.belvoro.player.fragment.SendEmailCallback callback, com.belvoro.player.http.LoadingListener listener, boolean showDataErrorTip, boolean showLoading) {
        super(listener, showDataErrorTip, showLoading);
        this.callback = callback;
    }

    @Override
    protected void handleResult(com.belvoro.player.model.StatusModel data) {
        this.callback.fragment.txtErrorTip.setVisibility(android.view.View.VISIBLE);
        // The colour is set each time because the same tip view also shows errors in the subject1
        // colour.
        this.callback.fragment.txtErrorTip.setTextColor(skin.support.content.res.SkinCompatResources.getColor(this.callback.fragment.context, R.color.common_level2_base_color));
        this.callback.fragment.txtErrorTip.setText(R.string.send_email_succ);
    }
}

/*
 * Reports the email send result for EmailSendCodeCallback, reaching the fragment through that
 * callback: success makes the error tip visible and fills it with the send-success string, and an
 * API error shows the server message there.
 */
package com.belvoro.player.fragment.findaccount;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

class SendEmailCodeObserver extends BaseObserver<StatusModel> {
    final EmailSendCodeCallback owner;

    SendEmailCodeObserver(EmailSendCodeCallback owner, LoadingListener listener, boolean showLoading, boolean showError) {
        // Email sends pass showLoading false and showError true, unlike the SMS observer, which
        // passes false for both.
        super(listener, showLoading, showError);
        this.owner = owner;
    }

    @Override
    protected void handleResult(StatusModel result) {
        owner.fragment.txtErrorTip.setVisibility(View.VISIBLE);
        owner.fragment.txtErrorTip.setText(R.string.send_email_succ);
    }

    @Override
    protected void onApiError(ApiException e) {
        ViewUtils.showErrorTip(e.getMsg(), owner.fragment.txtErrorTip);
    }
}

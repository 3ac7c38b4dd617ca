/*
 * Handles a successful email code send by showing the fragment's tip text with the sent-email
 * message, colored with the active skin's level-2 base color.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

import skin.support.content.res.SkinCompatResources;

class EmailSendSuccessCallback extends BaseObserver<StatusModel> {
    final AuthEmailSendCodeListener owner;

    EmailSendSuccessCallback(AuthEmailSendCodeListener owner, LoadingListener listener, boolean loading, boolean toast) {
        super(listener, loading, toast);
        this.owner = owner;
    }

    @Override
    protected void handleResult(StatusModel model) {
        // The tip is made visible here because this handler is what shows it.
        owner.authFragment.txtErrorTip.setVisibility(View.VISIBLE);
        // The color is read through the skin library, so it follows the active theme.
        owner.authFragment.txtErrorTip.setTextColor(SkinCompatResources.getColor(owner.authFragment.context, R.color.common_level2_base_color));
        owner.authFragment.txtErrorTip.setText(R.string.send_email_succ);
    }
}

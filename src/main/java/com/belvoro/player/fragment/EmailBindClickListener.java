/*
 * Checks the email typed into SingleEditTextFragment before email binding starts. Once the checks
 * pass and a logged-in user exists, it shows progress. It then adds an AuthPhoneCodeFragment,
 * created with type argument 7, the account's phone and the typed email, to R.id.container.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.R;

class EmailBindClickListener implements android.view.View.OnClickListener {
    final com.belvoro.player.fragment.SingleEditTextFragment fragment;

    EmailBindClickListener(final com.belvoro.player.fragment.SingleEditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Checks stop at the first failure: empty, failing RegexUtils.isEmail, then equal to the email already
        // on the account.
        if (android.text.TextUtils.isEmpty(this.fragment.editValue.getText())) {
            com.belvoro.player.utils.ViewUtils.showTip(this.fragment.getString(R.string.input_email_tip), this.fragment.txtErrorTip);
            return;
        }
        if (!com.blankj.utilcode.util.RegexUtils.isEmail(this.fragment.editValue.getText())) {
            com.belvoro.player.utils.ViewUtils.showTip(this.fragment.getString(R.string.input_email_error_tip), this.fragment.txtErrorTip);
            return;
        }
        com.belvoro.player.daogen.UserEntity entity = com.belvoro.player.daogen.DaoManager.getLoginUser();
        // Without a stored logged-in user the click ends silently, with no tip, no progress and no
        // new fragment.
        if (entity != null) {
            if (this.fragment.editValue.getText().toString().equals(entity.getEmail())) {
                com.belvoro.player.utils.ViewUtils.showTip(this.fragment.getString(R.string.has_bind_email_do_not_try_again), this.fragment.txtErrorTip);
                return;
            }
            com.belvoro.player.utils.ViewUtils.showProgress(this.fragment.getActivity());
            // FragmentUtils adds the code fragment on top without hiding this one and puts it on
            // the back stack, so back returns to the email input.
            com.blankj.utilcode.util.FragmentUtils.add(this.fragment.getFragmentManager(), com.belvoro.player.fragment.AuthPhoneCodeFragment.newInstance(7, entity.getPhone(), this.fragment.editValue.getText().toString()), R.id.container, false, true);
        }
    }
}

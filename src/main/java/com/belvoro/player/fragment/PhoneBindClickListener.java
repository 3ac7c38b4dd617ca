/*
 * Checks a new phone number typed into SingleEditTextFragment. When it passes, the listener shows
 * progress and adds an AuthPhoneCodeFragment, created with type argument 2, the typed phone and an
 * empty email, to R.id.container.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.R;

class PhoneBindClickListener implements android.view.View.OnClickListener {
    final com.belvoro.player.fragment.SingleEditTextFragment fragment;

    PhoneBindClickListener(final com.belvoro.player.fragment.SingleEditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure, each with its own tip: empty, failing
        // RegexUtils.isMobileExact, then equal to the logged-in account's current phone.
        if (android.text.TextUtils.isEmpty(this.fragment.editValue.getText())) {
            com.belvoro.player.utils.ViewUtils.showTip(this.fragment.getString(R.string.login_input_phone_tip), this.fragment.txtErrorTip);
            return;
        }
        if (!com.blankj.utilcode.util.RegexUtils.isMobileExact(this.fragment.editValue.getText())) {
            com.belvoro.player.utils.ViewUtils.showTip(this.fragment.getString(R.string.login_input_phone_error_tip), this.fragment.txtErrorTip);
            return;
        }
        com.belvoro.player.daogen.UserEntity userEntity = com.belvoro.player.daogen.DaoManager.getLoginUser();
        // Unlike the email flow, a missing logged-in user only skips the duplicate check, and the
        // flow still goes on.
        if (userEntity != null) {
            if (this.fragment.editValue.getText().toString().equals(userEntity.getPhone())) {
                com.belvoro.player.utils.ViewUtils.showTip(this.fragment.getString(R.string.login_input_phone_new_tip), this.fragment.txtErrorTip);
                return;
            }
        }
        com.belvoro.player.utils.ViewUtils.showProgress(this.fragment.getActivity());
        // The code fragment is added without hiding this one and goes on the back stack, so back
        // returns to the phone input.
        com.blankj.utilcode.util.FragmentUtils.add(this.fragment.getFragmentManager(), com.belvoro.player.fragment.AuthPhoneCodeFragment.newInstance(2, this.fragment.editValue.getText().toString(), ""), R.id.container, false, true);
    }
}

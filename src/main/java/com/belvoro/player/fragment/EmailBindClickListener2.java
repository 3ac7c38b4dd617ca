/*
 * Validates the email typed into a SingleEditTextFragment and either shows an error tip under the
 * field or opens AuthPhoneCodeFragment with that address. The checks run in order: empty, not an
 * email, then the same address as the current user's. Only a new, well-formed address moves on.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.ViewUtils;

class EmailBindClickListener2 implements View.OnClickListener {
    final SingleEditTextFragment fragment;

    EmailBindClickListener2(SingleEditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(this.fragment.editValue.getText())) {
            ViewUtils.showErrorTip(this.fragment.getString(R.string.input_email_tip), this.fragment.txtErrorTip);
        } else if (RegexUtils.isEmail(this.fragment.editValue.getText())) {
            UserEntity user = DaoManager.getCurrentUser();
            // With no current user, any valid address goes on. Otherwise the address must differ
            // from the stored email, compared exactly and case-sensitively.
            if (user == null || !this.fragment.editValue.getText().toString().equals(user.getEmail())) {
                // The keyboard is hidden before the next fragment is added into R.id.container.
                ViewUtils.hideKeyboard(this.fragment.getActivity());
                FragmentUtils.add(this.fragment.getFragmentManager(), AuthPhoneCodeFragment.newInstance(4, "", this.fragment.editValue.getText().toString()), R.id.container, false, true);
                return;
            }
            ViewUtils.showErrorTip(this.fragment.getString(R.string.has_bind_email_do_not_try_again), this.fragment.txtErrorTip);
        } else {
            ViewUtils.showErrorTip(this.fragment.getString(R.string.input_email_error_tip), this.fragment.txtErrorTip);
        }
    }
}

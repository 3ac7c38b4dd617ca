/*
 * Click handler for the email-verification button on the phone-verify screen. If the logged-in
 * user has an email, it opens a new AuthPhoneCodeFragment of TYPE_EMAIL_VERIFY with that email and
 * the current phone. Otherwise it shows an error message.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;

class EmailVerifyClickListener implements View.OnClickListener {

    final AuthPhoneCodeFragment fragment;

    EmailVerifyClickListener(AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UserEntity user = DaoManager.getLoginUser();
        // A missing user and an empty email both lead to the error branch.
        if(user != null && !TextUtils.isEmpty(user.getEmail()))
        {
            // The email comes from the stored login user, not from this fragment's arguments.
            AuthPhoneCodeFragment fragment2 = AuthPhoneCodeFragment.newInstance(AuthPhoneCodeFragment.TYPE_EMAIL_VERIFY,fragment.phone,user.getEmail());
            FragmentUtils.add(fragment.getFragmentManager(), fragment2,R.id.container, false, true);
        }else{
            fragment.showErrorMessage("该账号没有绑定邮箱，请先绑定邮箱");
        }
    }
}

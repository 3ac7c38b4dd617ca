/*
 * Validates the bind-email form on each tap and calls fragment.bindEmail only when the address
 * passes RegexUtils.isEmail and the code field is non-empty. Otherwise it shows the matching tip
 * in the fragment's error view.
 */
package com.belvoro.player.fragment.email;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.utils.ViewUtils;

/**
 * 邮箱格式正确且填写了验证码才绑定
 */
class BindEmailConfirmListener implements View.OnClickListener {
    final BindEmailFragment fragment;

    BindEmailConfirmListener(BindEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The email is checked first, so when both fields are wrong only the email tip appears.
        if (!RegexUtils.isEmail(fragment.getEmail())) {
            ViewUtils.showTip(fragment.getString(R.string.input_email_error_tip), fragment.txtErrorTip);
            return;
        }
        // Only emptiness is checked here and the text is not trimmed, so a code of spaces passes
        // this check even though bindEmail trims it to empty.
        if (TextUtils.isEmpty(fragment.editCode.getText())) {
            ViewUtils.showTip(fragment.getString(R.string.login_input_code_tip), fragment.txtErrorTip);
            return;
        }
        fragment.bindEmail();
    }
}

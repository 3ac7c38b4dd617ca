/*
 * Combines the phone and email texts into one flag that is true only when the phone passes
 * RegexUtils.isMobileExact and the email passes RegexUtils.isEmail.
 */
package com.belvoro.player.fragment.findaccount;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;

import io.reactivex.functions.BiFunction;

class InputValidityFunction implements BiFunction<CharSequence, CharSequence, Boolean> {
    final InputPhoneAndEmailFragment fragment;

    InputValidityFunction(InputPhoneAndEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean apply(CharSequence phone, CharSequence email) throws Exception {
        // The emptiness test runs first, so RegexUtils never receives null or empty text.
        boolean isPhoneEnable = !TextUtils.isEmpty(phone) && RegexUtils.isMobileExact(phone);
        boolean isEmailEnable = !TextUtils.isEmpty(email) && RegexUtils.isEmail(email);
        // Example: a valid phone with an empty email gives false; both fields must pass.
        return isPhoneEnable && isEmailEnable;
    }
}

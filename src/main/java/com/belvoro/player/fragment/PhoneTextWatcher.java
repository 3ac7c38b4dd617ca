/*
 * Enables the title bar's right button only while the phone field holds a valid number, and
 * recolours it to match.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;

class PhoneTextWatcher implements android.text.TextWatcher {
    final com.belvoro.player.fragment.SingleEditTextFragment fragment;

    PhoneTextWatcher(final com.belvoro.player.fragment.SingleEditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
        // The right button is enabled only for exactly 11 characters that also pass RegexUtils.isMobileExact. Any
        // other length disables it and switches to the level3 colour.
        boolean enabled = s.length() == 11 && com.blankj.utilcode.util.RegexUtils.isMobileExact(s);
        if (enabled) {
            this.fragment.titleView.txtRight.setClickable(true);
            this.fragment.titleView.txtRight.setTextColor(skin.support.content.res.SkinCompatResources.getColor(this.fragment.context, R.color.common_level1_base_color));
            com.belvoro.player.utils.ViewUtils.showProgress(this.fragment.getActivity());
        } else {
            // This runs after every edit, so deleting one digit of a valid number disables the
            // button again.
            this.fragment.titleView.txtRight.setClickable(false);
            this.fragment.titleView.txtRight.setTextColor(skin.support.content.res.SkinCompatResources.getColor(this.fragment.context, R.color.common_level3_base_color));
        }
    }
}

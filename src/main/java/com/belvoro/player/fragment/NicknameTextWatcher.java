/*
 * Keeps the title bar's right button in step with the nickname field. Any text change marks the
 * fragment as edited. The button is clickable with the level1 colour while text is present, and
 * not clickable with the level3 colour when the field is empty.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;

class NicknameTextWatcher implements android.text.TextWatcher {
    final com.belvoro.player.fragment.SingleEditTextFragment fragment;

    NicknameTextWatcher(final com.belvoro.player.fragment.SingleEditTextFragment fragment) {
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
        // Set on every change, even one that empties the field, so after that the confirm click
        // relies on its own empty check.
        this.fragment.checked = true;
        if (s.length() > 0) {
            this.fragment.titleView.txtRight.setClickable(true);
            this.fragment.titleView.txtRight.setTextColor(skin.support.content.res.SkinCompatResources.getColor(this.fragment.context, R.color.common_level1_base_color));
        } else {
            this.fragment.titleView.txtRight.setClickable(false);
            this.fragment.titleView.txtRight.setTextColor(skin.support.content.res.SkinCompatResources.getColor(this.fragment.context, R.color.common_level3_base_color));
        }
    }
}

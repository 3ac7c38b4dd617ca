/*
 * TextWatcher that recolors the title bar's right text of a SingleEditTextFragment. Only whether
 * the field is empty decides the color.
 */
package com.belvoro.player.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.belvoro.player.R;
import skin.support.content.res.SkinCompatResources;

class SingleEditTitleWatcher implements TextWatcher {
    final SingleEditTextFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        // The color is resolved through SkinCompatResources on each change. Any non-empty text
        // gives the level1 color, and empty text gives level3.
        this.fragment.titleView.txtRight.setTextColor(SkinCompatResources.getColor(this.fragment.context, editable.length() > 0 ? R.color.common_level1_base_color : R.color.common_level3_base_color));
    }

    /**
     * No work is needed here. Only afterTextChanged reacts.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    SingleEditTitleWatcher(SingleEditTextFragment fragment) {
        this.fragment = fragment;
    }
}

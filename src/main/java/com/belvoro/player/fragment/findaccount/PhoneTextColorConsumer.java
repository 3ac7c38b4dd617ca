package com.belvoro.player.fragment.findaccount;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;

import io.reactivex.functions.Consumer;

/**
 * Colors the title's right text from the phone field alone: level1 for a non-empty value passing
 * RegexUtils.isMobileExact, level3 otherwise.
 */
class PhoneTextColorConsumer implements Consumer<CharSequence> {
    final InputPhoneAndEmailFragment fragment;

    PhoneTextColorConsumer(InputPhoneAndEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence charSequence) throws Exception {
        boolean isEnable = !TextUtils.isEmpty(charSequence) && RegexUtils.isMobileExact(charSequence);
        int color = ContextCompat.getColor(fragment.context, isEnable ? R.color.common_level1_base_color : R.color.common_level3_base_color);
        fragment.titleView.txtRight.setTextColor(color);
    }
}

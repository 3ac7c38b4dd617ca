/*
 * Takes a boolean flag and tints the title bar's right text: the level1 base color for true, the
 * level3 base color for false, looked up through the fragment's context on each call.
 */
package com.belvoro.player.fragment.findaccount;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;

import io.reactivex.functions.Consumer;

class PhoneButtonColorConsumer implements Consumer<Boolean> {
    final InputPhoneAndEmailFragment fragment;

    PhoneButtonColorConsumer(InputPhoneAndEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        int color = ContextCompat.getColor(fragment.context, aBoolean ? R.color.common_level1_base_color : R.color.common_level3_base_color);
        fragment.titleView.txtRight.setTextColor(color);
    }
}

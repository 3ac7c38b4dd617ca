/*
 * Enables the title bar's right-hand button in AddInviterActivity only while the invite-code field
 * holds text, and switches its color to match.
 */
package com.belvoro.player.activity.usercenter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import skin.support.content.res.SkinCompatResources;

/**
 * 邀请码输入监听
 */
class AddInviterTextWatcher implements TextWatcher {

    final AddInviterActivity activity;

    AddInviterTextWatcher(AddInviterActivity activity) {
        this.activity = activity;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any character counts, spaces included. For example, typing "a" makes the button
        // clickable with the level-1 color, and clearing the field disables it with the level-3
        // color.
        if (s.length() > 0) {
            activity.titleView.txtRight.setClickable(true);
            // This color is read through SkinCompatResources so it follows the active skin, while
            // the disabled color below is read without skinning.
            activity.titleView.txtRight.setTextColor(SkinCompatResources.getColor(activity.activity, R.color.common_level1_base_color));
        } else {
            activity.titleView.txtRight.setClickable(false);
            activity.titleView.txtRight.setTextColor(ContextCompat.getColor(activity.activity, R.color.common_level3_base_color));
        }
    }
}

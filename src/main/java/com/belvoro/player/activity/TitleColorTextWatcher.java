/*
 * Recolors the submission screen's title after each edit of the watched field: level-1 color while
 * it holds any text, level-3 color when it is empty.
 */
package com.belvoro.player.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.belvoro.player.R;

class TitleColorTextWatcher implements TextWatcher {

    final SearchNotFoundSubmitActivity activity;

    TitleColorTextWatcher(final SearchNotFoundSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only length counts here, so a single space already switches the title to the level-1
        // color.
        activity.titleView.txtTitle.setTextColor(skin.support.content.res.SkinCompatResources.getColor(activity.activity, s.length() > 0 ? R.color.common_level1_base_color:R.color.common_level3_base_color));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}

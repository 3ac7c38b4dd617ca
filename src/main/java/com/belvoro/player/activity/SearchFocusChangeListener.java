/*
 * Shows recyclerViewKey only while the search box has focus and holds text that is not blank after
 * trimming; losing focus or blank input hides it.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {

    final SearchMovieActivity activity;

    SearchFocusChangeListener(final SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.recyclerViewKey.setVisibility(hasFocus && !TextUtils.isEmpty(activity.editSearch.getText().toString().trim()) ? View.VISIBLE:View.GONE);
    }
}

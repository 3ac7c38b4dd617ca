/*
 * Back handler for the movie search screen that hides the soft keyboard and then finishes the
 * activity.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.ViewUtils;

class SearchBackClickListener implements View.OnClickListener {
    final SearchMovieActivity activity;
    SearchBackClickListener(SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before finish() runs.
        ViewUtils.hideKeyboard(activity.activity);
        activity.finish();
    }
}

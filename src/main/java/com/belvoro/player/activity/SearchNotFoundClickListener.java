/*
 * Opens the not-found submission screen, prefilled with the search box text as it is at tap time.
 */
package com.belvoro.player.activity;

import android.view.View;

class SearchNotFoundClickListener implements View.OnClickListener {

    final SearchMovieActivity activity;

    SearchNotFoundClickListener(final SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchNotFoundSubmitActivity.start(activity.activity, activity.editSearch.getText().toString());
    }
}

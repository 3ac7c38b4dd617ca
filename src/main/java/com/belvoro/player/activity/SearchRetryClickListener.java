/*
 * Clears the cached search records, reloads the history list and calls
 * updateGroupVisibility(false).
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.daogen.DaoManager;

class SearchRetryClickListener implements View.OnClickListener {
    final SearchMovieActivity activity;
    SearchRetryClickListener(SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DaoManager.clearSearchRecordCache();
        // The history reload runs after the cache clear.
        activity.loadHistory();
        activity.updateGroupVisibility(false);
    }
}

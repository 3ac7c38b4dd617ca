/*
 * Opens the movie search with the tapped tag's text. InsightAdapter shares one instance across all
 * of its tag views.
 */
package com.belvoro.player.adapter.home2;

import android.view.View;
import android.widget.TextView;

import com.belvoro.player.activity.SearchMovieActivity;

class SearchTagClickListener implements View.OnClickListener {
    final InsightAdapter adapter;

    SearchTagClickListener(InsightAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Views that are not a TextView are ignored.
        if (v instanceof TextView) {
            SearchMovieActivity.start(adapter.context, ((TextView) v).getText().toString());
        }
    }
}

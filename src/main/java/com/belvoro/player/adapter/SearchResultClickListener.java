/*
 * Opens the movie detail screen for a tapped search result, passing its movie id and the adapter's
 * context.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.model.SearchResultModel;

class SearchResultClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;
    final SearchResultModel model;

    SearchResultClickListener(SearchResultAdapter adapter, SearchResultModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        MovieDetailActivity.start(adapter.context, model.getMid(), 29);
    }
}

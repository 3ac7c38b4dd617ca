/*
 * Opens the movie detail screen for one search result, passing the adapter's span count; when that
 * count equals SPAN_COUNT_A, the search keyword is passed as well.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.model.SearchResultModel;

class MovieClickListener implements android.view.View.OnClickListener {

    final SearchResultAdapter3 adapter;
    final SearchResultModel model;

    MovieClickListener(SearchResultAdapter3 adapter, SearchResultModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // spanCount and keyword are read from the adapter at click time, so changes made after
        // binding affect the launch.
        if (adapter.spanCount == SearchResultAdapter3.SPAN_COUNT_A) {
            MovieDetailActivity.start(adapter.context, model.getMid(), adapter.spanCount, adapter.keyword);
        } else {
            MovieDetailActivity.start(adapter.context, model.getMid(), adapter.spanCount);
        }
    }

}

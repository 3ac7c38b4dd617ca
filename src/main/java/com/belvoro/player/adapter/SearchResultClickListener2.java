/*
 * Opens the movie detail screen for one search result with the adapter's source type, and adds the
 * current keyword only when that type is TYPE_A.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.model.SearchResultModel;

class SearchResultClickListener2 implements android.view.View.OnClickListener {

    final SearchResultAdapter2 adapter;
    final SearchResultModel model;

    SearchResultClickListener2(SearchResultAdapter2 adapter, SearchResultModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // TYPE_A is a mutable public static field, so the comparison uses whatever value it holds
        // at click time.
        if (adapter.sourceType == SearchResultAdapter2.TYPE_A) {
            MovieDetailActivity.start(adapter.context, model.getMid(), adapter.sourceType, adapter.keyword);
        } else {
            MovieDetailActivity.start(adapter.context, model.getMid(), adapter.sourceType);
        }
    }

}

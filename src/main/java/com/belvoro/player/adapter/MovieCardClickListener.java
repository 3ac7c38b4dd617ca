/*
 * Opens the movie detail info screen for one card, passing the card's movie id and cover along
 * with the adapter's context and category.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.MovieListItem;

class MovieCardClickListener implements View.OnClickListener {
    final MovieCardAdapter adapter;
    final MovieListItem.MovieListModel model;

    MovieCardClickListener(MovieCardAdapter adapter, MovieListItem.MovieListModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Context and category are read from the adapter when the tap happens, not when the row
        // was bound.
        MovieDetailInfoActivity.start5(adapter.context, model.getMid(), model.getCover(), 6, adapter.category, null);
    }
}

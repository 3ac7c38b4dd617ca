/*
 * Opens the movie detail screen for a list row, passing the row's movie id with the list type and
 * tag the adapter holds at the moment of the tap.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.model.MovieListItemModel;

class MovieListClickListener implements View.OnClickListener {
    final MovieListAdapter adapter;
    final MovieListItemModel model;

    MovieListClickListener(MovieListAdapter adapter, MovieListItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        MovieDetailActivity.start(adapter.context, model.getMid(), adapter.listType, adapter.listTag);
    }
}

/*
 * Opens the movie detail screen for the item bound to a row, passing its mid and a fixed value of
 * 5.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.model.MovieListItemModel;

class MovieItemClickListener2 implements View.OnClickListener {

    final MovieListItemModel model;

    final MovieListAdapter3 adapter;

    MovieItemClickListener2(MovieListAdapter3 adapter, MovieListItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        MovieDetailActivity.start(adapter.context, model.getMid(), 5);
    }
}

/*
 * Opens the movie detail screen for one history item when its view is clicked, passing the bound
 * model's mid and vid together with the fixed values 4 and false.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.model.MovieListItemModel;

class MovieItemClickListener implements View.OnClickListener {

    final UserRecordAdapter adapter;
    final MovieListItemModel model;

    MovieItemClickListener(UserRecordAdapter adapter, MovieListItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        MovieDetailActivity.start(adapter.context, model.getMid(), model.getVid(), 4, false);
    }
}

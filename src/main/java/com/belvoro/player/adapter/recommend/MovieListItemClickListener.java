/*
 * Holds the adapter and the tapped MovieListItem. On click it reads the adapter's context and
 * starts MovieListDetailActivity with the item's favid.
 */
package com.belvoro.player.adapter.recommend;

import android.view.View;

import com.belvoro.player.activity.recommend.MovieListDetailActivity;
import com.belvoro.player.model.MovieListItem;

/**
 * Opens the detail of the tapped movie list.
 */
class MovieListItemClickListener implements View.OnClickListener {
    final MovieListAdapter adapter;
    final MovieListItem item;

    MovieListItemClickListener(MovieListAdapter adapter, MovieListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MovieListDetailActivity.start(adapter.context, item.getFavid());
    }
}

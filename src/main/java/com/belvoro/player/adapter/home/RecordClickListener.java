/*
 * Click handler for a history item that opens MovieDetailActivity with the item's mid and vid and
 * the fixed arguments 4 and false.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.model.MovieListItemModel;

class RecordClickListener implements View.OnClickListener {

    final RecordAdapter adapter;
    final MovieListItemModel item;

    RecordClickListener(RecordAdapter adapter, MovieListItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MovieDetailActivity.start(adapter.context, item.getMid(), item.getVid(), 4, false);
    }
}

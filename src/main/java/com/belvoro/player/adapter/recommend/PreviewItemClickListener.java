/*
 * Click handler for a trailer row. It keeps the adapter, for its context, and the bound item. On a
 * tap it starts MovieDetailInfoActivity with the item's mid and cover.
 */
package com.belvoro.player.adapter.recommend;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.PreviewHomeModel;

/**
 * Opens the detail of the tapped preview movie.
 */
class PreviewItemClickListener implements View.OnClickListener {
    final PreviewAdapter adapter;
    final PreviewHomeModel.VideosComModel.ListModel item;

    PreviewItemClickListener(PreviewAdapter adapter, PreviewHomeModel.VideosComModel.ListModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The context is read from the adapter at tap time, not when the listener is built.
        MovieDetailInfoActivity.start6(adapter.context, item.getMid(), item.getCover(), null);
    }
}

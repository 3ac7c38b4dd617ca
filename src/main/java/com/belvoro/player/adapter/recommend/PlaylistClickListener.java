/*
 * Keeps the adapter, for its context, and the tapped MineCollectListItem. On click it starts
 * MovieListDetailActivity with that item's favid.
 */
package com.belvoro.player.adapter.recommend;

import android.view.View;

import com.belvoro.player.activity.recommend.MovieListDetailActivity;
import com.belvoro.player.model.MineCollectListItem;

/**
 * Opens the detail of the tapped movie list.
 */
class PlaylistClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    final MineCollectListItem item;

    PlaylistClickListener(PlaylistAdapter adapter, MineCollectListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MovieListDetailActivity.start(adapter.context, item.getFavid());
    }
}

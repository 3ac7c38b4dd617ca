/*
 * Starts VideoPlayerActivity from the adapter's context with the tapped item's mid, vid and
 * getNameChs title.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.model.TidbitsItemModel;

class TidbitsClickListener implements View.OnClickListener {
    final TidbitsAdapter adapter;
    final TidbitsItemModel model;

    TidbitsClickListener(TidbitsAdapter adapter, TidbitsItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        VideoPlayerActivity.start(adapter.context, model.getMid(),model.getVid(),model.getNameChs());
    }
}

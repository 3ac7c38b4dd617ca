package com.belvoro.player.adapter.detail;

import android.view.View;

import com.belvoro.player.adapter.BaseRecyclerAdapter;

/**
 * Forwards a cache click to onCacheClick of the MovieSeasonAdapter listener. Nothing happens while
 * that listener is null.
 */
class ItemClickListener implements View.OnClickListener {
    final MovieSeasonAdapter dispatcher;
    final BaseRecyclerAdapter.ViewHolder holder;
    /**
     * Captured when the listener is created, so it may differ from the row's current position if
     * items move without a rebind.
     */
    final int position;

    ItemClickListener(MovieSeasonAdapter dispatcher, BaseRecyclerAdapter.ViewHolder holder, int position) {
        this.dispatcher = dispatcher;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (dispatcher.listener != null) {
            dispatcher.listener.onCacheClick(holder, position);
        }
    }
}

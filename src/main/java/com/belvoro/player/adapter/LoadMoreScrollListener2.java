/*
 * Asks MovieListAdapter3 for the next collection page when forward scrolling stops at the end of
 * the list, reading and changing the adapter's paging state.
 */
package com.belvoro.player.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class LoadMoreScrollListener2 extends RecyclerView.OnScrollListener {

    /**
     * True when the latest scroll event moved by a positive dx; vertical movement is not
     * considered.
     */
    boolean scrolledDown = false;

    final MovieListAdapter3 adapter;

    LoadMoreScrollListener2(MovieListAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        scrolledDown = dx > 0;
    }

    // loads the next page once the list comes to rest on its last item after scrolling forward
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // The conditions short-circuit from left to right, so pageInfo.increment(), which advances
        // the page, runs only once the list is idle at its last item.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && scrolledDown
                && adapter.layoutManager != null
                && adapter.layoutManager.getItemCount() > 0
                && adapter.layoutManager.findLastVisibleItemPosition() == adapter.layoutManager.getItemCount() - 1
                && adapter.pageInfo.increment()
                && !adapter.loading) {
            adapter.loadPage(adapter.pageInfo.getCur());
            return;
        }
    }

}

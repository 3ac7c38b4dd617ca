/*
 * Starts the next history page load for a UserRecordAdapter once scrolling comes to rest on the
 * last item. onScrolled records the direction of the latest scroll step, and onScrollStateChanged
 * reads that flag together with the adapter's layout manager, page info and loading flag.
 */
package com.belvoro.player.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final UserRecordAdapter adapter;
    boolean hasScrolledDown = false;

    LoadMoreScrollListener(UserRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The flag uses horizontal movement, and only the last step counts: a final dx of zero or
        // less clears it.
        this.hasScrolledDown = dx > 0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView's idle state.
        if (newState == 0 && hasScrolledDown) {
            if (adapter.layoutManager != null && adapter.layoutManager.getItemCount() > 0) {
                int lastVisibleItem = adapter.layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem == adapter.layoutManager.getItemCount() - 1) {
                    // Only when increment() reports true and no request is running is the page
                    // that is now current requested.
                    if (adapter.pageInfo.increment() && !adapter.loading) {
                        adapter.loadPage(adapter.pageInfo.getCur());
                    }
                }
            }
        }
    }
}

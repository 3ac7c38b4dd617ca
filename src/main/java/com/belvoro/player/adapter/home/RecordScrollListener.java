/*
 * Calls RecordAdapter.loadPage when scrolling settles with the last item visible after a step with
 * positive dx. It does so only if pageInfo.increment() returns true and no load is running.
 */
package com.belvoro.player.adapter.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class RecordScrollListener extends RecyclerView.OnScrollListener {

    final RecordAdapter adapter;

    RecordScrollListener(RecordAdapter adapter) {
        this.adapter = adapter;
    }

    boolean scrolledDown = false;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Overwritten on every step, so only the final step's dx counts, and a dx of 0 clears it.
        scrolledDown = dx > 0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledDown) {
            // With no layout manager or no items there is nothing to page.
            if (adapter.layoutManager == null || adapter.layoutManager.getItemCount() <= 0) {
                return;
            }

            int last_position = adapter.layoutManager.findLastVisibleItemPosition();
            int count = adapter.layoutManager.getItemCount();
            // For example, with 20 items the last visible index must be 19. loading is checked
            // only after increment() returns true.
            if (last_position == count - 1) {
                if (adapter.pageInfo.increment() && !adapter.loading) {
                    adapter.loadPage(adapter.pageInfo.getCur());
                }
            }
        }
    }
}

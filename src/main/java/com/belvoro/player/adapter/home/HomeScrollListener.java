/*
 * Schedules a delayed clip-playback pass each time the home list stops scrolling, provided the
 * adapter knows its LinearLayoutManager and has data; the pass rechecks these conditions when it
 * runs.
 */
package com.belvoro.player.adapter.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class HomeScrollListener extends RecyclerView.OnScrollListener {
    final MovieHomeAdapter adapter;

    HomeScrollListener(MovieHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.layoutManager != null && adapter.getDataCount() > 0) {
            adapter.scheduleClipPlay();
        }
    }
}

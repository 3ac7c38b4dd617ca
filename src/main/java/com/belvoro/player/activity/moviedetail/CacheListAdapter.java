/*
 * Handles taps on the episode list of the cache-creation page by handing the tapped row and its
 * position to the activity's download logic.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.RecyclerItemClickListener;

class CacheListAdapter extends RecyclerItemClickListener {
    final MovieCreateCacheActivity activity;

    CacheListAdapter(MovieCreateCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        // Stored before downloadEpisode runs, so the activity already holds the tapped row's
        // holder when the download starts.
        activity.episodeViewHolder = (BaseRecyclerAdapter.ViewHolder) viewHolder;
        activity.downloadEpisode(position);
    }
}

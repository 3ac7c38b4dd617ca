/*
 * Forwards an episode tap to the cache popup's download handling, passing the holder, the matching
 * download URL and the text view that shows the cache count.
 */
package com.belvoro.player.widget;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.RecyclerItemClickListener;

/**
 * A tap on an episode of the season popup caches it in the selected quality.
 */
class SeasonRecyclerListener extends RecyclerItemClickListener {
    final MovieCachePopup owner;
    final TextView cacheNumTxt;

    SeasonRecyclerListener(MovieCachePopup owner, TextView cacheNumTxt) {
        this.owner = owner;
        this.cacheNumTxt = cacheNumTxt;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // Taps are dropped if the position falls outside downloadUrls or the list does not exist
        // yet, so get is never called out of range.
        if (position < 0 || owner.downloadUrls == null || position >= owner.downloadUrls.size()) {
            return;
        }
        // The holder must be a BaseRecyclerAdapter.ViewHolder, or this cast throws.
        owner.onDownloadItemClick((BaseRecyclerAdapter.ViewHolder) holder, position, owner.downloadUrls.get(position), cacheNumTxt);
    }
}

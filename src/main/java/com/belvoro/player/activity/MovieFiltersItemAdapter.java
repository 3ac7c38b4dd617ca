/*
 * Handles a click on an area filter item. The clicked position becomes the area adapter's
 * selection, the filter tip is updated, and the list reloads through onRefresh with the activity's
 * refresh layout.
 */
package com.belvoro.player.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;

class MovieFiltersItemAdapter extends RecyclerItemClickListener {

    final MovieFiltersActivity movieFiltersActivity;

    MovieFiltersItemAdapter(MovieFiltersActivity activity) {
        movieFiltersActivity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        movieFiltersActivity.areaAdapter.setSelectedIndex(position);
        movieFiltersActivity.updateFilterTip();
        movieFiltersActivity.onRefresh(movieFiltersActivity.refreshLayout);
    }
}

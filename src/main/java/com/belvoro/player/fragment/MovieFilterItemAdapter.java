/*
 * Click listener for the area list of MovieFiltersFragment. A tap selects that area, updates the
 * tip text and reloads results through the fragment's refresh handler.
 */
package com.belvoro.player.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;

class MovieFilterItemAdapter extends RecyclerItemClickListener {

    final MovieFiltersFragment filtersFragment;

    MovieFilterItemAdapter(MovieFiltersFragment filtersFragment) {
        this.filtersFragment = filtersFragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // The selection is updated first, so the tip update and the reload run after it has
        // changed.
        filtersFragment.areaAdapter.setSelectedIndex(position);
        filtersFragment.updateTipText();
        filtersFragment.onRefresh(filtersFragment.refreshLayout);
    }
}

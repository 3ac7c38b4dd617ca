/*
 * Item-click handler for the filter fragment. It marks the tapped position as selected in
 * categoryAdapter, refreshes the tip text, then reloads the results.
 */
package com.belvoro.player.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;

class RegionFilterAdapter extends RecyclerItemClickListener {

    final MovieFiltersFragment fragment;

    RegionFilterAdapter(MovieFiltersFragment movieFiltersFragment) {
        super();
        this.fragment = movieFiltersFragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewholder, int i) {
        fragment.categoryAdapter.setSelectedIndex(i);
        fragment.updateTipText();
        // The reload comes last, after the new index is set and the tip is updated.
        fragment.onRefresh(fragment.refreshLayout);
    }
}

/*
 * Item click handler for the year filter list. It selects the tapped position, updates the filter
 * tip, then reloads the filtered list through onRefresh.
 */
package com.belvoro.player.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;

//筛选条件条目点击事件
class FilterAdapter extends RecyclerItemClickListener {

    final MovieFiltersActivity activity;

    FilterAdapter(MovieFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        activity.yearAdapter.setSelectedIndex(position);
        activity.updateFilterTip();
        activity.onRefresh(activity.refreshLayout);
    }
}

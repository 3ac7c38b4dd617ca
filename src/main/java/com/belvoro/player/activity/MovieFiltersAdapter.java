/*
 * Handles item clicks in MovieFiltersActivity's category list: a tap selects the tapped index,
 * updates the filter tip and reloads the results through the activity's refresh with its refresh
 * layout.
 */
package com.belvoro.player.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;

class MovieFiltersAdapter extends RecyclerItemClickListener {
    final MovieFiltersActivity activity;
    MovieFiltersAdapter(MovieFiltersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int index) {
        //点击切换选中项并刷新
        activity.categoryAdapter.setSelectedIndex(index);
        // The tip is updated after the selection changes, so it reflects the newly chosen index.
        activity.updateFilterTip();
        activity.onRefresh(activity.refreshLayout);
    }
}

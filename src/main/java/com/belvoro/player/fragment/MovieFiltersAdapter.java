/*
 * Item click handler for the year list in MovieFiltersFragment. It marks the clicked index as
 * selected, updates the tip text, then reloads the results through the fragment's refresh.
 */
package com.belvoro.player.fragment;

class MovieFiltersAdapter extends com.belvoro.player.adapter.RecyclerItemClickListener {
    final com.belvoro.player.fragment.MovieFiltersFragment fragment;

    MovieFiltersAdapter(final com.belvoro.player.fragment.MovieFiltersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int pos) {
        this.fragment.yearAdapter.setSelectedIndex(pos);
        this.fragment.updateTipText();
        this.fragment.onRefresh(this.fragment.refreshLayout);
    }
}

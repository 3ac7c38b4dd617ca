/*
 * Turns a tap on a search-history row into a new search: the row's keyword fills the search box,
 * the keyboard and focus are dropped, and the first page is requested.
 */
package com.belvoro.player.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.daogen.LocalSearchRecordModel;
import com.belvoro.player.utils.ViewUtils;

class SearchHistoryClickAdapter extends RecyclerItemClickListener {

    final SearchMovieActivity activity;

    SearchHistoryClickAdapter(final SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override  // com.belvoro.player.adapter.RecyclerItemClickListener
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // Positions outside the history data, such as a negative one, are ignored.
        if(position >= 0 && position < this.activity.historyAdapter.getData().size()) {
            LocalSearchRecordModel model = (LocalSearchRecordModel)this.activity.historyAdapter.getData().get(position);
            this.activity.editSearch.setText(model.getKeyword());
            this.activity.editSearch.setSelection(this.activity.editSearch.length());
            ViewUtils.hideKeyboard(this.activity.activity);
            this.activity.editSearch.clearFocus();
            this.activity.updateGroupVisibility(false);
            // Resetting first makes getCur return the starting page, so the search does not
            // continue from where an earlier search's paging stopped.
            this.activity.pageInfo.resetPage();
            this.activity.search(model.getKeyword(), this.activity.pageInfo.getCur());
        }
    }
}

/*
 * Turns a tap on a row of keyAdapter into a search: the keyword is copied into the search box with
 * the cursor at its end, the keyboard is hidden, and paging restarts before the request.
 */
package com.belvoro.player.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.utils.ViewUtils;

class SearchKeywordClickAdapter extends RecyclerItemClickListener {

    final SearchMovieActivity activity;

    SearchKeywordClickAdapter(final SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override  // com.belvoro.player.adapter.RecyclerItemClickListener
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // Ignores positions outside keyAdapter's current data.
        if(position >= 0 && position < this.activity.keyAdapter.getData().size()) {
            String keyword = (String)this.activity.keyAdapter.getData().get(position);
            this.activity.editSearch.setText(keyword);
            this.activity.editSearch.setSelection(this.activity.editSearch.length());
            ViewUtils.hideKeyboard(this.activity.activity);
            this.activity.editSearch.clearFocus();
            // These are the same steps, in the same order, as a history-row tap; only the source
            // of the keyword differs.
            this.activity.updateGroupVisibility(false);
            this.activity.pageInfo.resetPage();
            this.activity.search(keyword, this.activity.pageInfo.getCur());
        }
    }
}

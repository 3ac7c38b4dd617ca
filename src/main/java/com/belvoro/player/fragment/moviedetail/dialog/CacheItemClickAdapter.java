/*
 * Item-click handler for the cache list that records the tapped row's holder on the dialog and
 * then asks the dialog to start caching that position.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.RecyclerItemClickListener;

class CacheItemClickAdapter extends RecyclerItemClickListener {
  final MovieCreateCacheDialog dialog;

  CacheItemClickAdapter(MovieCreateCacheDialog movieCreateCacheDialog) {
    dialog = movieCreateCacheDialog;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder, int position) {
    // Stored before startCache runs, so anything startCache reads from animTargetHolder already
    // points at this row.
    dialog.animTargetHolder = ((BaseRecyclerAdapter.ViewHolder) holder);
    dialog.startCache(position);
  }
}

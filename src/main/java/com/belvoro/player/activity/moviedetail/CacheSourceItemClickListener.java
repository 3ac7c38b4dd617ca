/*
 * Handles taps in the activity's cacheSourceAdapter list. It marks the tapped row as selected,
 * then plays that row's video for the current movieId through playerGroup.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.MovieSeasonModel;

class CacheSourceItemClickListener extends RecyclerItemClickListener {
  final MovieDetailActivity this$0;

  CacheSourceItemClickListener(MovieDetailActivity movieDetailActivity) {
    this.this$0 = movieDetailActivity;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
    // The position indexes the adapter's data list directly, so it must lie within that list's
    // bounds.
    MovieSeasonModel movieSeasonModel = (MovieSeasonModel) this.this$0.cacheSourceAdapter.getData().get(i);
    this.this$0.cacheSourceAdapter.setSelectedPosition(i);
    this.this$0.playerGroup.playVideo(this.this$0.movieId, movieSeasonModel.getVid());
  }
}

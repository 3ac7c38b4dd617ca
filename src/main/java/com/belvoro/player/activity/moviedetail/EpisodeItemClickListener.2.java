package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.MovieSeasonModel;

class EpisodeItemClickListener extends RecyclerItemClickListener {
  final MovieDetailActivity this$0;

  EpisodeItemClickListener(MovieDetailActivity movieDetailActivity) {
    this.this$0 = movieDetailActivity;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
    // Clicks are ignored while movie is null.
    if (this.this$0.movie != null) {
      MovieSeasonModel movieSeasonModel = (MovieSeasonModel) this.this$0.episodeAdapter.a().get(i);
      this.this$0.episodeAdapter.h(i);
      if (this.this$0.clipAdapter != null) {
        // clipAdapter may be null, and then this step is skipped.
        this.this$0.clipAdapter.h(-1);
      }
      // The recent-watch vid is recorded before playerGroup receives the same vid.
      this.this$0.movie.updateRecentWatchVid(movieSeasonModel.getVid());
      if (this.this$0.headerBehavior != null && this.this$0.headerBehavior.g()) {
        this.this$0.headerBehavior.c(true);
      }
      this.this$0.playerGroup.a(this.this$0.movieId, movieSeasonModel.getVid());
    }
  }
}

/*
 * Applies a season pick. The current vid does nothing, a vid from another movie switches the whole
 * movie, and a vid from the current movie just selects that episode.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.fragment.moviedetail.dialog.EpisodeInSeasonFragment;
import com.belvoro.player.model.MovieDetailModel;

class SeasonSelectedListener implements EpisodeInSeasonFragment.OnSeasonSelectedListener {
  final EpisodeSelectDialog this$0;

  SeasonSelectedListener(EpisodeSelectDialog episodeSelectDialog) {
    this.this$0 = episodeSelectDialog;
  }

  @Override
  public void onSeasonSelected(String str, MovieDetailModel movieDetailModel) {
    if (!str.equals(this.this$0.activity.getVid2())) {
      // The model's mid decides the path. For example, a picked vid whose mid differs from
      // getMovieId goes to switchMovie.
      if (!movieDetailModel.getMid().equals(this.this$0.activity.getMovieId())) {
        this.this$0.activity.switchMovie(movieDetailModel, str);
      } else {
        this.this$0.activity.selectEpisode(str, true);
      }
    }
  }
}

/*
 * Debounced click handler that sends a tap to onTxtEpisodeCountClicked on the detail activity,
 * which EpisodeCountAltClickListener also calls, so either view gives the same result.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EpisodeCountClickListener extends DebouncingOnClickListener {

  EpisodeCountClickListener(MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final MovieDetailActivity_ViewBinding binding;

  final MovieDetailActivity activity;

  @Override
  public void doClick(View view) {
    activity.onTxtEpisodeCountClicked();
  }

}

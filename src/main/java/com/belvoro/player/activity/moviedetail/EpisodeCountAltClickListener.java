/*
 * Debounced click handler that passes a tap to the activity's onTxtEpisodeCountClicked, which
 * EpisodeCountClickListener also calls, so both bound views share one handler.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EpisodeCountAltClickListener extends DebouncingOnClickListener {

  EpisodeCountAltClickListener(MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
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

/*
 * Debounced click handler that routes a tap to the activity's onTxtChooseEpisodeClicked, which
 * ChooseEpisodeClickListener also calls, so both bound views end in the same handler.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseEpisodeAltClickListener extends DebouncingOnClickListener {

  ChooseEpisodeAltClickListener(MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final MovieDetailActivity_ViewBinding binding;

  final MovieDetailActivity activity;

  @Override
  public void doClick(View view) {
    activity.onTxtChooseEpisodeClicked();
  }

}

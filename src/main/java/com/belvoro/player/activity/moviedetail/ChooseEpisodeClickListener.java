/*
 * Debounced click handler that calls the activity's onTxtChooseEpisodeClicked, which
 * ChooseEpisodeAltClickListener also calls, so a tap on either view reaches the same method.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseEpisodeClickListener extends DebouncingOnClickListener {

  ChooseEpisodeClickListener(MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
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

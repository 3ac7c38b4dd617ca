package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to onLlShareClicked; rapid repeat clicks are dropped.
 */
class ShareClickListener extends DebouncingOnClickListener {
  final MovieDetailActivity_ViewBinding binding;
  final MovieDetailActivity activity;

  ShareClickListener(
      MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLlShareClicked();
  }
}

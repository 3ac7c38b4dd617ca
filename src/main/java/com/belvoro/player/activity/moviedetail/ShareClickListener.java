package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to onLlShareClicked; rapid repeat clicks are dropped. It serves the
 * bindings of both detail pages, and calls the page it was made for.
 */
class ShareClickListener extends DebouncingOnClickListener {
  final MovieDetailActivity_ViewBinding binding;
  final MovieDetailActivity activity;
  final MovieDetailInfoActivity_ViewBinding infoBinding;
  final MovieDetailInfoActivity infoActivity;

  ShareClickListener(
      MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
    this.infoBinding = null;
    this.infoActivity = null;
  }

  ShareClickListener(
      MovieDetailInfoActivity_ViewBinding infoBinding, MovieDetailInfoActivity infoActivity) {
    this.binding = null;
    this.activity = null;
    this.infoBinding = infoBinding;
    this.infoActivity = infoActivity;
  }

  @Override
  public void doClick(View view) {
    if (activity != null) {
      activity.onLlShareClicked();
    } else {
      infoActivity.onLlShareClicked();
    }
  }
}

package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to onLlCacheClicked; rapid repeat clicks are dropped. It serves the
 * bindings of both detail pages, and calls the page it was made for.
 */
class CacheClickListener extends DebouncingOnClickListener {
  final MovieDetailActivity_ViewBinding binding;
  final MovieDetailActivity activity;
  final MovieDetailInfoActivity_ViewBinding infoBinding;
  final MovieDetailInfoActivity infoActivity;

  CacheClickListener(
      MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
    this.infoBinding = null;
    this.infoActivity = null;
  }

  CacheClickListener(
      MovieDetailInfoActivity_ViewBinding infoBinding, MovieDetailInfoActivity infoActivity) {
    this.binding = null;
    this.activity = null;
    this.infoBinding = infoBinding;
    this.infoActivity = infoActivity;
  }

  @Override
  public void doClick(View view) {
    if (activity != null) {
      activity.onLlCacheClicked();
    } else {
      infoActivity.onLlCacheClicked();
    }
  }
}

package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife binding for the cache view. Repeat taps that arrive together are ignored before
 * onLlCacheClicked runs.
 */
class CacheClickListener extends DebouncingOnClickListener {
  final MovieDetailInfoActivity_ViewBinding this$0;
  final MovieDetailInfoActivity val$target;

  CacheClickListener(MovieDetailInfoActivity_ViewBinding movieDetailInfoActivity_ViewBinding, MovieDetailInfoActivity movieDetailInfoActivity) {
    this.this$0 = movieDetailInfoActivity_ViewBinding;
    this.val$target = movieDetailInfoActivity;
  }

  @Override
  public void doClick(View view) {
    this.val$target.onLlCacheClicked();
  }
}

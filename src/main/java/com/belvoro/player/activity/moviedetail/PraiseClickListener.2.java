package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife binding for the praise view. The debouncing base ignores repeat clicks that arrive
 * together, so onLlPraiseClicked runs once per burst.
 */
class PraiseClickListener extends DebouncingOnClickListener {
  final MovieDetailInfoActivity_ViewBinding this$0;
  final MovieDetailInfoActivity val$target;

  PraiseClickListener(MovieDetailInfoActivity_ViewBinding movieDetailInfoActivity_ViewBinding, MovieDetailInfoActivity movieDetailInfoActivity) {
    this.this$0 = movieDetailInfoActivity_ViewBinding;
    this.val$target = movieDetailInfoActivity;
  }

  @Override
  public void doClick(View view) {
    this.val$target.onLlPraiseClicked();
  }
}

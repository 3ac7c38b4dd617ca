/*
 * Debounced click handler from the view binding that sends a tap to the target activity's
 * onImgExpandClicked.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpandClickListener extends DebouncingOnClickListener {
  final MovieDetailInfoActivity_ViewBinding this$0;
  final MovieDetailInfoActivity val$target;

  ExpandClickListener(MovieDetailInfoActivity_ViewBinding movieDetailInfoActivity_ViewBinding, MovieDetailInfoActivity movieDetailInfoActivity) {
    this.this$0 = movieDetailInfoActivity_ViewBinding;
    this.val$target = movieDetailInfoActivity;
  }

  @Override
  public void doClick(View view) {
    // DebouncingOnClickListener drops clicks that follow too soon after one another, so rapid taps
    // run this only once.
    this.val$target.onImgExpandClicked();
  }
}

/*
 * Animator listener that, when an imgTrample animation ends, detaches itself and clears the
 * activity's actionPending flag.
 */
package com.belvoro.player.activity.moviedetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ClearActionPendingListener extends AnimatorListenerAdapter {
  final MovieDetailActivity this$0;

  ClearActionPendingListener(MovieDetailActivity movieDetailActivity) {
    this.this$0 = movieDetailActivity;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Detaching here means one instance reacts to one animation end only; a new listener must be
    // added for each run.
    this.this$0.imgTrample.removeAnimatorListener(this);
    this.this$0.actionPending = false;
  }
}

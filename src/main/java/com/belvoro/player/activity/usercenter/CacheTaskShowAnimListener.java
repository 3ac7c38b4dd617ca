/*
 * Turns the task adapter's edit mode on only after the show animation has ended, so rows switch to
 * edit mode once it finishes.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CacheTaskShowAnimListener extends AnimatorListenerAdapter {
  final CacheTaskActivity activity;

  CacheTaskShowAnimListener(CacheTaskActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.taskAdapter.setEditMode(true);
  }
}

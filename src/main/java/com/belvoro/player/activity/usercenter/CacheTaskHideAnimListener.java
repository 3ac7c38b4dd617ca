/*
 * Turns the task adapter's edit mode off only after the hide animation has ended, not when it
 * starts.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CacheTaskHideAnimListener extends AnimatorListenerAdapter {
  final CacheTaskActivity activity;

  CacheTaskHideAnimListener(CacheTaskActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.taskAdapter.setEditMode(false);
  }
}

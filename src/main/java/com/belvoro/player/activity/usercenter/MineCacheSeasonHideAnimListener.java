/*
 * Leaves the season adapter's edit mode only when the hide animation ends, so the rows change
 * after the animation rather than at its start.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MineCacheSeasonHideAnimListener extends AnimatorListenerAdapter {
  final MineCacheSeasonActivity activity;

  MineCacheSeasonHideAnimListener(MineCacheSeasonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.cacheAdapter.setEditMode(false);
  }
}

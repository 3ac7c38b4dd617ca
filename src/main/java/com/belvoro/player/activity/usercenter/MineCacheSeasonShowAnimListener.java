/*
 * Enters the season adapter's edit mode only after the show animation has ended, so the rows
 * switch once it finishes.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MineCacheSeasonShowAnimListener extends AnimatorListenerAdapter {
  final MineCacheSeasonActivity activity;

  MineCacheSeasonShowAnimListener(MineCacheSeasonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.cacheAdapter.setEditMode(true);
  }
}

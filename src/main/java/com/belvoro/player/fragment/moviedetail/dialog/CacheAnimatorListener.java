package com.belvoro.player.fragment.moviedetail.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CacheAnimatorListener extends AnimatorListenerAdapter {
  final MovieCreateCacheDialog dialog;

  CacheAnimatorListener(MovieCreateCacheDialog movieCreateCacheDialog) {
    dialog = movieCreateCacheDialog;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // 8 is View.GONE; the count refreshes only after the animated number is hidden.
    dialog.txtCacheNumAni.setVisibility(8);
    dialog.refreshCacheCount();
  }

  @Override
  public void onAnimationStart(Animator animator) {
    // 0 is View.VISIBLE.
    dialog.txtCacheNumAni.setVisibility(0);
  }
}

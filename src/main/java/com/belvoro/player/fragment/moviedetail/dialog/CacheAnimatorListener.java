/*
 * Animator listener that ties the cache dialog's animated count label to one animation run: the
 * label becomes visible when the animation starts, and when it ends the label is hidden and the
 * dialog recounts its caches.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CacheAnimatorListener extends AnimatorListenerAdapter {
  final MovieCreateCacheDialog dialog;

  CacheAnimatorListener(MovieCreateCacheDialog movieCreateCacheDialog) {
    dialog = movieCreateCacheDialog;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // The count refreshes only after the animated number is hidden.
    dialog.txtCacheNumAni.setVisibility(View.GONE);
    dialog.refreshCacheCount();
  }

  @Override
  public void onAnimationStart(Animator animator) {
    dialog.txtCacheNumAni.setVisibility(View.VISIBLE);
  }
}

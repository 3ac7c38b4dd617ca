/*
 * Shows txtCacheNumAni on MovieCreateCacheActivity while an animation runs, then hides it at the
 * end and calls refreshCacheCount, so the displayed count changes only after the animation
 * finishes.
 */
package com.belvoro.player.activity.moviedetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CacheNumAnimListener extends AnimatorListenerAdapter {

    final MovieCreateCacheActivity activity;

    CacheNumAnimListener(MovieCreateCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.txtCacheNumAni.setVisibility(View.GONE);
        activity.refreshCacheCount();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.txtCacheNumAni.setVisibility(View.VISIBLE);
    }
}

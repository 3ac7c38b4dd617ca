/*
 * When an animation on the cache screen finishes, this switches the cache list's adapter into edit
 * mode.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MineCacheAnimatorListener extends AnimatorListenerAdapter {
    final MineCacheActivity activity;

    MineCacheAnimatorListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Edit mode starts only after the animation ends.
        activity.cacheAdapter.setEditMode(true);
    }
}

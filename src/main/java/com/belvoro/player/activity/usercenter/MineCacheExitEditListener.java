/*
 * Turns off edit mode in MineCacheActivity's cache adapter once the exit-edit animation has
 * finished.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MineCacheExitEditListener extends AnimatorListenerAdapter {

    private final MineCacheActivity activity;

    MineCacheExitEditListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Waiting for the animation end keeps the list in edit mode while the animation is still
        // playing.
        activity.cacheAdapter.setEditMode(false);
    }
}

/*
 * Makes MineCacheActivity's top filter bar visible when its show animation starts, so the animated
 * movement is on screen.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class TopFilterShowListener extends AnimatorListenerAdapter {

    private final MineCacheActivity activity;

    TopFilterShowListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.llTopFilter.setVisibility(View.VISIBLE);
    }
}

/*
 * Makes MineCacheActivity's top row visible as soon as its animation starts, so the whole
 * animation can be seen on screen.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RlTopShowListener extends AnimatorListenerAdapter {

    private final MineCacheActivity activity;

    RlTopShowListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.rlTop.setVisibility(View.VISIBLE);
    }
}

/*
 * Animator callback that sets MineCacheActivity's rlTop to GONE when an animation ends, so the bar
 * stays hidden and takes no layout space.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RlTopHideListener extends AnimatorListenerAdapter {
    final MineCacheActivity activity;

    RlTopHideListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.rlTop.setVisibility(View.GONE);
    }
}

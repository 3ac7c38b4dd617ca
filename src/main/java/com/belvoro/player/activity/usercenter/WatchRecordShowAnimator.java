/*
 * Makes the top filter bar VISIBLE as soon as its show animation starts, so the bar is on screen
 * for the whole animation.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class WatchRecordShowAnimator extends AnimatorListenerAdapter {
    final WatchRecordActivity activity;

    WatchRecordShowAnimator(WatchRecordActivity watchRecordActivity) {
        this.activity = watchRecordActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.activity.llTopFilter.setVisibility(View.VISIBLE);
    }
}

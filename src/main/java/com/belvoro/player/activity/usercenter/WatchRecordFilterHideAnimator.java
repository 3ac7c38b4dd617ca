/*
 * Sets the top filter bar GONE only after its hide animation ends, so the bar stays visible while
 * it animates out.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class WatchRecordFilterHideAnimator extends AnimatorListenerAdapter {
    final WatchRecordActivity activity;

    WatchRecordFilterHideAnimator(WatchRecordActivity watchRecordActivity) {
        this.activity = watchRecordActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.activity.llTopFilter.setVisibility(View.GONE);
    }
}

/*
 * When the bottom bar's hide animation ends, turns off edit mode in the record adapter and sets
 * the bar GONE, so both changes wait until the animation finishes.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class WatchRecordHideAnimator extends AnimatorListenerAdapter {
    final WatchRecordActivity activity;

    WatchRecordHideAnimator(WatchRecordActivity watchRecordActivity) {
        this.activity = watchRecordActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.activity.recordAdapter.setEditMode(false);
        this.activity.clBottom.setVisibility(View.GONE);
    }
}

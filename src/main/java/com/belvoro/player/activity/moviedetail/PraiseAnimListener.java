package com.belvoro.player.activity.moviedetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the praise animation ends, it removes itself from imgPraise and clears actionPending.
 */
class PraiseAnimListener extends AnimatorListenerAdapter {
    final MovieDetailActivity activity;

    PraiseAnimListener(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.imgPraise.removeAnimatorListener(this);
        activity.actionPending = false;
    }
}

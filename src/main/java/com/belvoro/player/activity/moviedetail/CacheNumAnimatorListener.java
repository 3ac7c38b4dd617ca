/*
 * Shows the cache-count animation text while its animation runs and removes it from the layout as
 * soon as the animation ends.
 */
package com.belvoro.player.activity.moviedetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CacheNumAnimatorListener extends AnimatorListenerAdapter{
    final MovieDetailInfoActivity activity;

    CacheNumAnimatorListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the text takes no space once the animation has ended.
        activity.txtCacheNumAni.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.txtCacheNumAni.setVisibility(View.VISIBLE);
    }
}

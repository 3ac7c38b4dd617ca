/*
 * Hides MineCacheActivity's top filter bar with GONE after its animation ends, so it takes no
 * layout space.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class TopFilterHideListener extends AnimatorListenerAdapter {

    private final MineCacheActivity activity;

    TopFilterHideListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.llTopFilter.setVisibility(View.GONE);
    }
}

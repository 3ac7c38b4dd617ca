package com.belvoro.player.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Hides the praise image once it has slid away, so only the trample image stays.
 */
class HideAnimatorListener extends AnimatorListenerAdapter {

    final PraiseView view;

    HideAnimatorListener(PraiseView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.praiseImage.setVisibility(PraiseView.INVISIBLE);
    }
}

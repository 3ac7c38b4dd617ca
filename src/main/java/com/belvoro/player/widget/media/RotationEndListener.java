/*
 * Clears the spun view's tag when its rotation animation ends, so CastClickListener accepts the
 * next click and can start another search.
 */
package com.belvoro.player.widget.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RotationEndListener extends AnimatorListenerAdapter {
    final CastClickListener owner;
    final View view;
    RotationEndListener(CastClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setTag(null);
    }
}

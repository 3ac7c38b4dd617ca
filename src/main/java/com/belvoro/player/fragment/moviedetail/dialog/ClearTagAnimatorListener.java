/*
 * Clears the given view's tag once an animation ends, so a tag set for the animation does not
 * outlive it.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ClearTagAnimatorListener extends AnimatorListenerAdapter {
    final CastDeviceListDialog dialog;
    final View view;

    ClearTagAnimatorListener(CastDeviceListDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setTag(null);
    }
}

/*
 * Hides the group's auto-pop frame with GONE once its slide-out animation ends, so the frame no
 * longer takes space or touches.
 */
package com.belvoro.player.widget.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class DismissPanelAnimator extends AnimatorListenerAdapter {
    DismissPanelAnimator(final DismissPanelItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.group.autoPopFrame.setVisibility(View.GONE);
    }

    final DismissPanelItemListener owner;
}

/*
 * Once the slide-out animation ends, sets the group's auto-pop frame to GONE, which completes the
 * hide started by HidePanelClickListener.
 */
package com.belvoro.player.widget.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HidePanelAnimator extends AnimatorListenerAdapter {
    HidePanelAnimator(final HidePanelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.group.autoPopFrame.setVisibility(View.GONE);
    }

    final HidePanelClickListener owner;
}

/*
 * Finishes an ExpandableTextView expand or collapse animation: on end it clears the animation and
 * the isAnimating flag, shows the toggle view again and, if a listener is set, reports the new
 * state.
 */
package com.belvoro.player.widget;

import android.view.View;
import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {

    final ExpandableTextView textView;

    ExpandAnimationListener(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        textView.clearAnimation();
        textView.isAnimating = false;
        textView.toggleView.setVisibility(View.VISIBLE);
        // The flag passed to the listener is true when the view is no longer collapsed.
        if (textView.expandStateListener != null)
            textView.expandStateListener.onExpandStateChanged(textView.contentView, !textView.collapsed);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

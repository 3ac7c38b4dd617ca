/*
 * Tracks the PraiseWindow exit animation: the animating flag blocks icon taps while it runs, and
 * when it ends the popup is dismissed and the listener, if any, receives the chosen type.
 */
package com.belvoro.player.widget;

import android.animation.Animator;

class PraiseAnimatorListener implements Animator.AnimatorListener {

    final PraiseWindow popup;
    PraiseAnimatorListener(PraiseWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        popup.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popup.animating = false;
        popup.dismiss();

        // Dismissal comes before the callback, so the listener sees a closed popup.
        if (popup.listener != null)
            popup.listener.onSelected(popup.selectedType);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        popup.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

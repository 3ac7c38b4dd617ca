/*
 * Handles the like icon: ignores taps while the popup animates, otherwise records type 0 and plays
 * the exit animation.
 */
package com.belvoro.player.widget;

import android.view.View;

class LikeClickListener implements View.OnClickListener {

    final PraiseWindow popup;

    LikeClickListener(PraiseWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.animating) return;
        popup.selectedType = 0;
        popup.animateOut(0);
    }
}

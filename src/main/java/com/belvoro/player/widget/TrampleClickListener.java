/*
 * Handles the trample icon: ignores taps while the popup animates, otherwise records type 1 and
 * plays the exit animation.
 */
package com.belvoro.player.widget;

import android.view.View;

class TrampleClickListener implements View.OnClickListener {

    final PraiseWindow popup;
    TrampleClickListener(PraiseWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.animating) return;
        popup.selectedType = 1;
        popup.animateOut(1);
    }
}

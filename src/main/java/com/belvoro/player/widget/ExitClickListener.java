/*
 * Handles the exit icon: ignores taps while the popup animates, otherwise records type 2 and plays
 * the exit animation.
 */
package com.belvoro.player.widget;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final PraiseWindow popup;

    ExitClickListener(PraiseWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.animating) return;
        popup.selectedType = 2;
        popup.animateOut(2);
    }
}

/*
 * Forwards a click to the PraiseView's status listener as onTrample, passing the view, and does
 * nothing when no listener is set.
 */
package com.belvoro.player.widget;

import android.view.View;

class PraiseViewPrimaryClick implements View.OnClickListener {

    final PraiseView view;

    PraiseViewPrimaryClick(PraiseView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.statusListener != null)
            view.statusListener.onTrample(view);
    }
}

/*
 * Turns praise and trample taps into a praise request for the current page, choosing the value
 * sent from the view's present status.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.widget.PraiseView;

class PraiseActionListener implements PraiseView.StatusPraiseListener {
    PraiseActionListener(MultipleMovieDetailActivity activity) {
        this.activity = activity;
    }

    final MultipleMovieDetailActivity activity;

    @Override
    public void onPraise(PraiseView view) {
        // A status of 1 sends 2; any other status sends 1.
        if (view.getStatus() == 1) {
            activity.sendPraise(activity.startIndex, 2);
        } else {
            activity.sendPraise(activity.startIndex, 1);
        }
    }

    @Override
    public void onTrample(PraiseView view) {
        // A status of 0 sends 2; any other status sends 0.
        if (view.getStatus() == 0) {
            activity.sendPraise(activity.startIndex, 2);
        } else {
            activity.sendPraise(activity.startIndex, 0);
        }
    }

}

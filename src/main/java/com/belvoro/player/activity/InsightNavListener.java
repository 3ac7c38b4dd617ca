/*
 * Turns drag gestures on InsightActivity's nav layout into navigation: starting a drag opens the
 * detail screen for the adapter's current item, and ending one backs out of the activity.
 */
package com.belvoro.player.activity;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.widget.InsightNavLayout;

class InsightNavListener implements InsightNavLayout.DragListener {
    final InsightActivity activity;

    InsightNavListener(InsightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragStart() {
        // With no data there is no current item, so nothing is opened.
        if (activity.adapter.getDataCount() > 0) {
            PrevueModel model = activity.adapter.getItem(activity.adapter.getPosition());
            MovieDetailInfoActivity.start5(activity.activity, model.getMid(), model.getCover(), 28, model.getVid(), null);
        }
    }

    @Override
    public void onDragEnd() {
        activity.onBackPressed();
    }
}

/*
 * Handles the feedback submit tap. It always records a statistics entry with scene_id 24.1 first,
 * then starts the image upload only if the activity's input check passes.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

class FeedbackClickListener implements View.OnClickListener {

    private final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "24.1"));
        if (activity.checkInput()) {
            activity.uploadImages();
        }
    }

}

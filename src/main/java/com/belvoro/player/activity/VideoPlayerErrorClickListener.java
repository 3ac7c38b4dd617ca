/*
 * Handles clicks on VideoPlayerActivity's error tip: it hides the tip and opens the rent-payment
 * screen, using the activity's activity field as the context.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.activity.usercenter.RentPayActivity;

class VideoPlayerErrorClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoPlayerErrorClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.llErrorTips.setVisibility(View.GONE);
        RentPayActivity.start(activity.activity);
    }
}

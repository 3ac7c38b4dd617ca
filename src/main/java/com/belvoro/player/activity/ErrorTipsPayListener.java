/*
 * Click handler that hides the video player's error tips panel, then opens RentPayActivity using
 * the player's activity field as the context.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.activity.usercenter.RentPayActivity;

class ErrorTipsPayListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ErrorTipsPayListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.llErrorTips.setVisibility(View.GONE);
        RentPayActivity.start(activity.activity);
    }
}

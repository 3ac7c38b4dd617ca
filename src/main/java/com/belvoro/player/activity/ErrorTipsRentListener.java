/*
 * Click handler that closes the player's error tips panel, then launches RentPayActivity with the
 * player's activity field as the starting context.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.activity.usercenter.RentPayActivity;

class ErrorTipsRentListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ErrorTipsRentListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.llErrorTips.setVisibility(View.GONE);
        RentPayActivity.start(activity.activity);
    }
}

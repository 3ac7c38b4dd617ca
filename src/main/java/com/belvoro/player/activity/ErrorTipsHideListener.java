/*
 * Click handler that closes the video player's error tips panel by setting its llErrorTips view to
 * GONE.
 */
package com.belvoro.player.activity;

import android.view.View;

class ErrorTipsHideListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ErrorTipsHideListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.llErrorTips.setVisibility(View.GONE);
    }
}

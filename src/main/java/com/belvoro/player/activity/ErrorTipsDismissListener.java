/*
 * Click handler that hides the video player's error tips panel by setting its llErrorTips view to
 * GONE.
 */
package com.belvoro.player.activity;

import android.view.View;

class ErrorTipsDismissListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ErrorTipsDismissListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.llErrorTips.setVisibility(View.GONE);
    }
}

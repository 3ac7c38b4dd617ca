/*
 * Hides the playback error panel, then hands control to the activity's own back-press handling.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * 播放错误提示框关闭事件
 */
class ErrorTipsCloseListener implements View.OnClickListener {

    final VideoPlayerActivity activity;

    ErrorTipsCloseListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.llErrorTips.setVisibility(View.GONE);
        activity.onBackPressed();
    }
}

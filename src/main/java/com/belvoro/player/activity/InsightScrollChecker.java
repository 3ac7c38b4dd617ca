/*
 * Reconciles the insight list with the video manager once scrolling is idle: it re-applies the
 * adapter's own position when this scene has a playing position, then pauses the player if the two
 * positions differ.
 */
package com.belvoro.player.activity;

import androidx.recyclerview.widget.RecyclerView;

class InsightScrollChecker implements Runnable {
    final InsightActivity activity;
    InsightScrollChecker(InsightActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        // 滚动停止后同步列表的播放位置，与播放器不一致时暂停播放
        if (activity.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            if ("InsightActivity".equals(activity.videoManager.getSceneName())) {
                // A playing position of -1 skips the re-apply step.
                if (-1 != activity.videoManager.getPlayingPosition()) {
                    activity.adapter.setPosition(activity.adapter.getPosition());
                }
            }
            // This check runs whatever the scene name is; for example, adapter at 3 and player at
            // 5 pauses the player.
            if (activity.adapter.getPosition() != activity.videoManager.getPlayingPosition()) {
                activity.videoManager.getVideoPlayer().onVideoPause();
            }

        }
    }
}

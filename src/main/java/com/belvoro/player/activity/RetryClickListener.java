/*
 * Retry button of the playback error panel. It hides the panel and restarts playback in the way
 * that fits the current state.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.ListUtils;

/**
 * 播放错误提示框重试点击事件
 */
class RetryClickListener implements View.OnClickListener {

    final VideoPlayerActivity activity;

    RetryClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.llErrorTips.setVisibility(View.GONE);
        //如果播放的是电视剧，且剧集不为空，重新播放当前剧集
        boolean isPlaySeries = activity.pendingEpisodeIndex >= 0 && activity.videoInfo != null&&ListUtils.isNotEmpty(activity.videoInfo.getVideo())&& activity.pendingEpisodeIndex < activity.videoInfo.getVideo().size();
        // The series replay needs pendingEpisodeIndex inside the video list. With three episodes,
        // index 2 reloads the third episode's vid, while -1 or 3 falls through to the else branch.
        if (isPlaySeries) {
            activity.loadVideoInfo(((MovieSeasonModel) activity.videoInfo.getVideo().get(activity.pendingEpisodeIndex)).getVid());
        } else {
            // With a video list and a playback position above 0, that position is written into
            // duration as a string and the same info is bound again; otherwise the info is fetched
            // anew by vid.
            if (activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getVideo()) && activity.getCurrentPosition() > 0) {
                activity.videoInfo.setDuration(String.valueOf(activity.getCurrentPosition()));
                activity.bindVideoInfo(activity.videoInfo);
            } else {
                activity.loadVideoInfo(activity.vid);
            }
        }
    }
}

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
        boolean isPlaySeries = activity.currentEpisodeIndex >= 0 && activity.videoInfo != null&&ListUtils.isNotEmpty(activity.videoInfo.getVideo())&& activity.currentEpisodeIndex < activity.videoInfo.getVideo().size();
        if (isPlaySeries) {
            activity.requestPlayInfo(((MovieSeasonModel) activity.videoInfo.getVideo().get(activity.currentEpisodeIndex)).getVid());
        } else {
            // For a film with progress, the current play position is written into videoInfo's
            // duration before it is passed on.
            if (activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getVideo()) && activity.getPlayPosition() > 0) {
                activity.videoInfo.setDuration(String.valueOf(activity.getPlayPosition()));
                VideoPlayerActivity.access$6300(activity, activity.videoInfo);
            } else {
                // With no usable videoInfo or progress, play info is requested again by vid.
                activity.requestPlayInfo(activity.vid);
            }
        }
    }
}

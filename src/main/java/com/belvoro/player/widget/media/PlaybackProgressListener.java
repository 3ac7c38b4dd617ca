/*
 * Reacts to each progress tick from the video player and drives the cast group's time-based
 * behavior: tips near the end, a trial cap, a bonus button near the tail, and moving on to the
 * next episode or showing the season popup. Preview clips only get a tip shortly before they end.
 * Full episodes record the last position, enforce the five-minute trial limit, and then compare
 * the current second with a tail time. Group flags such as skipTipShown, needsCacheTip and
 * densityChanged are read and set so that one-shot actions do not repeat on later ticks.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.widget.AppStoreRater;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

class PlaybackProgressListener implements GSYVideoProgressListener {
    PlaybackProgressListener(final PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        if (group.isPreview) {
            // Positions are in whole seconds. For example, 57900 ms gives 57, so for a 60 s clip
            // the tip fires during second 57.
            int seconds = currentPosition / 1000;
            int totalSeconds = duration / 1000;
            if (seconds == totalSeconds - 3
                    && totalSeconds > 0
                    && !group.skipTipShown
                    && group.getContext() instanceof MovieDetailActivity
                    && ((MovieDetailActivity) group.getContext()).hasUnplayedClipAfter(group.previewIndex)
            ) {
                // Set before the toast, so further ticks within the same second do not show the
                // tip again.
                group.skipTipShown = true;
                group.player.showToast("即将为您播放下一条精彩片段", null);
            }
            return;
        }
        // A position of 0 or less keeps the previous value instead of overwriting it.
        group.lastPosition = currentPosition > 0 ? currentPosition / 1000 : group.lastPosition;
        // With the trial flag set and playback past 300000 ms, the trial is shown as ended,
        // playback is pulled back to exactly five minutes and paused, and the return skips all
        // tail logic.
        if (group.trialLimited && currentPosition > 5 * 60 * 1000) {
            group.showTrialEnded();
            group.player.seekTo(5 * 60 * 1000);
            group.player.onVideoPause();
            return;
        }
        int t = 0;
        if (group.videoInfo != null && ListUtils.isNotEmpty(group.videoInfo.getPlay())) {
            t = TimeUtils.timeToSeconds(group.videoInfo.getPlay().get(0).getTail());
        }
        // t is the tail mark of the first play entry, or 0 when there is none. It goes to
        // resolveTailTime with the duration in seconds to give the tail second used below.
        int tailTime = PlayerWithCastGroup.resolveTailTime(t, duration / 1000f);
        int finalTailTime = tailTime;
        int currentSeconds = currentPosition / 1000;
        // This covers the last 30 seconds before the tail. For example, a tail of 1200 matches
        // seconds 1171 onward. eggShown is only read here.
        if (currentSeconds > finalTailTime - 30 && finalTailTime > 0 && !group.eggShown) {
            if (group.eggButton != null && group.videoInfo != null && ListUtils.isNotEmpty(group.videoInfo.getPlay())) {
                int eggTime = TimeUtils.timeToSeconds(group.videoInfo.getPlay().get(0).getPaintedEgg());
                // The button shows until the egg time passes and then becomes INVISIBLE. The
                // visibility checks make each change, and its toast, happen once.
                if (currentSeconds <= eggTime && group.eggButton.getVisibility() != View.VISIBLE) {
                    group.eggButton.setVisibility(View.VISIBLE);
                    group.player.showToast("片尾有精彩彩蛋，不要错过哦", null);
                } else if (currentSeconds > eggTime && group.eggButton.getVisibility() == View.VISIBLE) {
                    group.eggButton.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Exactly five seconds before the tail, announces the next episode if one exists. The
        // equality test means a tick must land in that very second.
        if (currentSeconds == finalTailTime - 5 && finalTailTime > 0) {
            if (group.autoContinue
                    && !group.densityChanged
                    && group.videoInfo != null
                    && ListUtils.isNotEmpty(group.videoInfo.getVideo())
                    && group.getIndex() + 1 < group.videoInfo.getVideo().size()
                    && !group.skipTipShown
            ) {
                group.skipTipShown = true;
                group.player.showToast("即将播放下一集", null);
            }
        }

        // Once playback passes the tail, needsCacheTip is marked and the launch count is bumped a
        // single time.
        if (!group.needsCacheTip && currentSeconds > finalTailTime && finalTailTime > 0) {
            group.needsCacheTip = true;
            AppStoreRater.incrementLaunchCount();
        }

        // Next-episode handling fires only during the second equal to the tail.
        boolean showSelect = currentSeconds == finalTailTime;
        if (showSelect && finalTailTime > 0) {
            if (!group.needsCacheTip) {
                group.needsCacheTip = true;
                AppStoreRater.incrementLaunchCount();
            }
            if (
                    group.autoContinue
                            && !group.densityChanged
                            && group.videoInfo != null
                            && ListUtils.isNotEmpty(group.videoInfo.getVideo())
            ) {
                // Set before switching, so later ticks in the same second do not call playEpisode
                // again. It is cleared when there is no next episode, before the season popup is
                // shown.
                group.densityChanged = true;
                int nextIndex = group.getIndex() + 1;
                if (nextIndex >= group.videoInfo.getVideo().size()) {
                    group.densityChanged = false;
                    group.showSeasonPopup(group);
                    return;
                }
                group.playEpisode(nextIndex);
                return;
            }
            // Reached when autoContinue is off or the episode list is empty. The season popup
            // shows unless a switch has already started.
            if (!group.densityChanged) {
                group.showSeasonPopup(group);
            }
        }
    }

    final PlayerWithCastGroup group;
}

/*
 * Handles the player's progress callbacks for VideoPlayerActivity, reading and writing many of its
 * fields. Each tick stores the position in seconds and pauses viewers without permission at five
 * minutes. Around the tail point it shows a next-episode toast, calls
 * AppStoreRater.incrementLaunchCount, and then either switches to the next episode or shows the
 * intro popup. Flags on the activity (wifiTipShown, mobileNoticeShown, hasStarted) keep these
 * steps from repeating on later ticks of the same playback.
 */
package com.belvoro.player.activity;

import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.widget.AppStoreRater;
import com.belvoro.player.widget.VideoPlayerPopupManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

class VideoProgressListener implements GSYVideoProgressListener {
    final VideoPlayerActivity activity;

    VideoProgressListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        // Positions arrive in milliseconds and are stored as whole seconds, e.g. 125400 ms stores
        // 125; a zero or negative position keeps the value already stored.
        activity.lastPosition = currentPosition > 0 ? (int) (currentPosition / 1000) : activity.lastPosition;
        //试看一些，五分钟之后不再继续播放
        if (activity.vipExpired && !activity.hasPermission && currentPosition > 5 * 60 * 1000) {
            // Seeks back to exactly 300000 ms and pauses; the return skips all tail handling for
            // this tick.
            activity.showTrialEnded();
            activity.player.seekTo(5 * 60 * 1000);
            activity.player.onVideoPause();
            return;
        }

        //自动播放功能，设置剪辑时间
        int tailTime = 0;
        // The tail value comes only from the first play entry; with no video info or an empty play
        // list it stays 0.
        if (activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getPlay())) {
            tailTime = TimeUtils.toInt(activity.videoInfo.getPlay().get(0).getTail());//尾巴
        }


        // Duration is divided as a float so fractions of a second reach computeTailTime; the
        // result is compared with whole seconds of position below, and 0 or less disables every
        // tail check.
        int tail = VideoPlayerActivity.computeTailTime(tailTime, duration / 1000.0F);

        // Fires five seconds before the tail, e.g. at 1295 s when tail is 1300. Several ticks can
        // fall within that second, so wifiTipShown limits the toast to one.
        if ((int) (currentPosition / 1000) == tail - 5 && tail > 0) {
            if (activity.continuePlay && !activity.hasStarted && activity.videoInfo != null
                    && ListUtils.isNotEmpty(activity.videoInfo.getVideo())) {
                // The toast is shown only when a next episode exists.
                if (activity.getCurrentEpisodeIndex() + 1 < activity.videoInfo.getVideo().size()) {
                    if (!activity.wifiTipShown) {
                        activity.wifiTipShown = true;
                        activity.player.showToast("即将播放下一集", null);
                    }
                }
            }
        }

        // Runs once per activity, on the first tick past the tail.
        if (!activity.mobileNoticeShown && (int) (currentPosition / 1000) > tail && tail > 0) {
            activity.mobileNoticeShown = true;
            AppStoreRater.incrementLaunchCount();
        }

        // Matches the exact second only, so a tick that jumps over the tail second, such as after
        // a seek, never reaches this branch.
        if ((int) (currentPosition / 1000) == tail && tail > 0) {
            boolean showShare = false;
            if (activity.continuePlay && !activity.hasStarted && activity.videoInfo != null
                    && ListUtils.isNotEmpty(activity.videoInfo.getVideo())) {
                // Set before switching so later ticks in this same second do nothing; it is
                // cleared again only when there is no next episode.
                activity.hasStarted = true;
                //换下一集播放
                int next = activity.getCurrentEpisodeIndex() + 1;
                if (next < activity.videoInfo.getVideo().size()) {
                    activity.switchEpisode(next);
                } else {
                    showShare = true;
                    activity.hasStarted = false;
                }
            } else if (!activity.hasStarted) {
                // Without auto-continue, reaching the tail goes straight to the popup check.
                showShare = true;
            }
            if (showShare) {
                // The popup needs hasRelation; its manager is created on first use, reused
                // afterwards, and given imgShare.
                if (activity.hasRelation) {
                    if (activity.popupManager == null) {
                        activity.popupManager = new VideoPlayerPopupManager(activity);
                    }
                    activity.popupManager.showIntroPopup(activity.imgShare);
                }
            }
        }
    }
}

/*
 * Runs on every progress tick of the cached-video player and drives time-based behavior through
 * the activity's shared fields. It records the last position in seconds, stops a trial viewing at
 * five minutes, and around a computed tail time first announces the next episode and then switches
 * to it. At the tail with no next episode left, it may show an intro popup. hasStarted keeps a
 * single tail from switching more than once.
 */
package com.belvoro.player.activity;

import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.widget.AppStoreRater;
import com.belvoro.player.widget.VideoPlayerPopupManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

class CacheVideoProgressListener implements GSYVideoProgressListener {
    final CacheVideoPlayerActivity activity;

    CacheVideoProgressListener(CacheVideoPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        // Milliseconds are converted to whole seconds, so 125400 becomes 125; a zero or negative
        // position keeps the previous value.
        activity.lastPosition = currentPosition>0 ? (currentPosition/1000) : activity.lastPosition;
        // 超过5分钟时停在5分钟处并暂停
        if (activity.vipExpired && !activity.hasPermission && currentPosition>300000){
            activity.showTrialEnded();
            activity.player.seekTo(300000);
            activity.player.onVideoPause();
            // Returning here skips all tail handling for this tick while the trial limit applies.
            return;
        }

        //是否显示下一集播放
        int endTime = activity.videoInfo!=null && ListUtils.isNotEmpty(activity.videoInfo.getPlay()) ? TimeUtils.toSeconds(activity.videoInfo.getPlay().get(0).getTail()):0;
        endTime = VideoPlayerActivity.computeTailTime(endTime,duration/1000f);
        int playTime = currentPosition/1000;

        // The check is exact equality on whole seconds, so it fires only on ticks that land in the
        // second five before the tail (for a tail of 1200, at 1195); wifiTipShown limits the toast
        // to once.
        if (playTime == (endTime-5) && endTime>0 && activity.continuePlay && !activity.hasStarted
                && activity.videoInfo!=null && ListUtils.isNotEmpty(activity.videoInfo.getVideo())
                && activity.getCurrentEpisodeIndex()+1<activity.videoInfo.getVideo().size()){
            if (!activity.wifiTipShown){
                activity.wifiTipShown = true;
                activity.player.showToast("即将播放下一集", null);
            }
        }

        // This catches playback that moves past the tail without a tick landing on its exact
        // second; mobileNoticeShown is shared with the branch below, so the count goes up at most
        // once.
        if (!activity.mobileNoticeShown && playTime > endTime && endTime>0){
            activity.mobileNoticeShown = true;
            AppStoreRater.incrementLaunchCount();
        }


        boolean showAd = false;

        if (playTime == endTime && endTime>0){
            if (!activity.mobileNoticeShown){
                activity.mobileNoticeShown = true;
                AppStoreRater.incrementLaunchCount();
            }
            if (activity.continuePlay && !activity.hasStarted && activity.videoInfo!=null && ListUtils.isNotEmpty(activity.videoInfo.getVideo())){
                // hasStarted is set before switching, so later ticks in the same second cannot
                // switch again; it is reset when there is no next episode so that the popup path
                // runs instead.
                activity.hasStarted 	= true;
                int nextIndex = activity.getCurrentEpisodeIndex()+1;
                if (nextIndex<activity.videoInfo.getVideo().size()){
                    //播放下一集
                    activity.switchEpisode(nextIndex);
                }else{
                    activity.hasStarted = false;
                    showAd = true;
                }
            }else if(!activity.hasStarted){
                showAd = true;
            }

            if (showAd && activity.hasRelation){
                // The popup manager is created lazily on first use and reused afterwards.
                if (activity.popupManager==null)
                {   activity.popupManager = new VideoPlayerPopupManager(activity);   }
                activity.popupManager.showIntroPopup(activity.imgShare);
            }
        }
    }
}

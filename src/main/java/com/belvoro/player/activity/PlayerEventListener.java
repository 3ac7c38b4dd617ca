/*
 * Reacts to video player events for VideoPlayerActivity by reading and updating that activity's
 * playback fields directly. It blocks play clicks for users without the needed VIP type. When a
 * video ends it saves progress and then either loads the next episode or finishes. It resets
 * position tracking when a video is prepared and restarts the activity's time counter when the
 * speed changes.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.widget.media.NoOpPlayerCallback;
import com.belvoro.player.widget.media.OrientationController;

class PlayerEventListener extends NoOpPlayerCallback {

    final VideoPlayerActivity activity;

    PlayerEventListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    //点击播放
    @Override
    public boolean shouldInterceptClick(View view) {
        // Playback is blocked and the VIP tip shown when no user is logged in, or the VIP type is null, 1
        // or 2.
        UserEntity userEntity = DaoManager.getLoginUser();
        // Returning true consumes the click, so playback does not start while the VIP tip is
        // shown.
        boolean isNoAuthor=userEntity == null
            || userEntity.getVipType() == null
            || userEntity.getVipType() == 2 || userEntity.getVipType() == 1;
        if(isNoAuthor) {
            activity.showSpeedVipTip();
            return true;
        }
        return false;
    }

    //播放结束
    @Override
    public void onAutoComplete(String url, Object... objects) {
        // The duration divided by 1000 is passed as both arguments of saveProgress.
        activity.lastPosition = activity.player.getDuration() / 1000;
        activity.saveProgress(activity.lastPosition, activity.lastPosition);
        boolean shouldFinish = true;
        //自动播放下一集
        if (activity.continuePlay &&
            !activity.hasStarted &&
            activity.videoInfo != null &&
            ListUtils.isNotEmpty(activity.videoInfo.getVideo())) {
            // hasStarted marks that a next episode has been requested; a later completion while it
            // is true takes the else-if branch and neither advances nor finishes. Example: with 3
            // episodes at index 1, index 2 is loaded. At index 2, index 3 is out of range, so
            // hasStarted is reset and the screen finishes.
            activity.hasStarted = true;
            int currentIndex = activity.getCurrentEpisodeIndex();
            int nextIndex = currentIndex + 1;
            if (nextIndex < activity.videoInfo.getVideo().size()) {
                shouldFinish = false;
                //停止原有计数器
                activity.timeObserver.stopTimeCount();
                //计时信息
                activity.lastPosition = 0;
                //播放下一集
                String nextVid = activity.videoInfo.getVideo().get(nextIndex).getVid();
                activity.pendingEpisodeIndex = nextIndex;
                activity.loadVideoInfo(nextVid);
            } else
                activity.hasStarted = false;
        } else if (activity.hasStarted) {
            shouldFinish = false;
        }
        if (shouldFinish) {
            // Reached when auto-continue is off, when there is no episode list and no pending
            // load, or after the last episode: the end recommendation opens and this player
            // closes.
            PlayerEndRecommendActivity.start(activity.activity, activity.movieId);
            activity.onBackPressed();
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        activity.showNetworkError();
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        OrientationController orientationController = activity.orientationController;
        if (orientationController != null) orientationController.setOrientationEnabled(true);
        // Sets seekPending and resets lastPosition to 0 for the newly prepared video; orientation
        // changes are enabled only once a video is prepared.
        activity.seekPending = true;
        activity.lastPosition = 0;
    }

    /**
     * 手动改变播放速度
     *
     * @param speed 倍率
     */
    @Override
    public void onSpeedSelected(float speed) {
        // Speeds below 0 or above 2 are ignored; otherwise the counter is stopped, given the new
        // rate and started again, so timing continues at the new speed.
        if(speed<0 || speed>2)return;
        if (activity.timeObserver != null) {
            activity.timeObserver.stopTimeCount();
            activity.timeObserver.setRate(speed);
            activity.timeObserver.startTimeCount();
        }
    }

}

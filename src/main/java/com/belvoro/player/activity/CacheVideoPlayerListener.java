/*
 * Player callbacks for CacheVideoPlayerActivity that read and write the activity's playback fields
 * directly. They intercept clicks based on the stored user's vip type, save progress and advance
 * episodes on completion, show a network error on failure, reset the position on prepare and keep
 * the time observer's rate matched to the chosen speed.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.widget.media.NoOpPlayerCallback;

class CacheVideoPlayerListener extends NoOpPlayerCallback {
  final CacheVideoPlayerActivity activity;

  CacheVideoPlayerListener(CacheVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldInterceptClick(View view) {
    boolean isChecked = false;
    UserEntity user = DaoManager.getLoginUser();
    // Intercepts when there is no login user, no vip type, or a vip type of 1 or 2; any other
    // value lets the click through.
    if (user == null || user.getVipType() == null || user.getVipType() == 2 || user.getVipType() == 1) {
      isChecked = true;
    }

    if (isChecked) {
      activity.showSpeedVipTip();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void onAutoComplete(String url, Object... objects) {
    // The duration is divided by 1000 and saved as both progress arguments; for example, 90500
    // becomes 90.
    activity.lastPosition = (int) (activity.player.getDuration() / 1000);
    activity.saveProgress(activity.lastPosition, activity.lastPosition);
    boolean isStopPlayer = false;

    // Auto-advance runs only with continuePlay set and hasStarted clear. hasStarted is raised
    // before loading, so a later completion neither loads again nor closes the screen.
    if (activity.continuePlay && !activity.hasStarted) {
      VideoBaseInfoModel videoBaseInfoModel = activity.videoInfo;
      if (videoBaseInfoModel != null && ListUtils.isNotEmpty(videoBaseInfoModel.getVideo())) {
        activity.hasStarted = true;
        int nextIndex = activity.getCurrentEpisodeIndex() + 1;
        // With 3 episodes and current index 1, nextIndex 2 loads the last episode. At index 2,
        // nextIndex 3 is out of range, so hasStarted is cleared and the screen closes.
        if (nextIndex < activity.videoInfo.getVideo().size()) {
          activity.timeObserver.stopTimeCount();
          activity.lastPosition = 0;
          String nextVid = activity.videoInfo.getVideo().get(nextIndex).getVid();
          activity.pendingEpisodeIndex = nextIndex;
          activity.loadVideoInfo(nextVid);
        } else {
          activity.hasStarted = false;
          isStopPlayer = true;
        }
      } else {
        isStopPlayer = !activity.hasStarted;
      }
    } else {
      isStopPlayer = !activity.hasStarted;
    }

    if (isStopPlayer) {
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
    if (activity.orientationController != null) {
      activity.orientationController.setOrientationEnabled(true);
    }
    activity.seekPending = true;
    activity.lastPosition = 0;
  }

  @Override
  public void onSpeedSelected(float speed) {
    if (speed < 0 || speed > 2) {
      return;
    }
    if (activity.timeObserver != null) {
      // The timer is stopped and restarted around setRate so counting resumes at the new rate.
      activity.timeObserver.stopTimeCount();
      activity.timeObserver.setRate(speed);
      activity.timeObserver.startTimeCount();
    }
  }
}

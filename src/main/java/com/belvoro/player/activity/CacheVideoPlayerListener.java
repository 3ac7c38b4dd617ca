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
    UserEntity user = DaoManager.getCurrentUser();
    // Clicks are intercepted when there is no user, no account type, or type 1 or 2. Only other
    // types get the normal click.
    if (user == null || user.getAccountType() == null || user.getAccountType() == 2 || user.getAccountType() == 1) {
      isChecked = true;
    }

    if (isChecked) {
      activity.handleRestrictedClick();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void onAutoComplete(String url, Object... objects) {
    // Duration in ms becomes whole seconds, e.g. 125900 ms gives 125. The same value is passed as
    // both reportProgress arguments.
    activity.playedSeconds = (int) (activity.player.getDuration() / 1000);
    activity.reportProgress(activity.playedSeconds, activity.playedSeconds);
    boolean isStopPlayer = false;

    // Auto-advance runs only when it is enabled and no episode switch is under way.
    if (activity.autoPlayNext && !activity.switchingEpisode) {
      VideoBaseInfoModel videoBaseInfoModel = activity.videoInfo;
      if (videoBaseInfoModel != null && ListUtils.isNotEmpty(videoBaseInfoModel.getVideo())) {
        // Set before playVideo. This method clears it only when there is no next episode.
        activity.switchingEpisode = true;
        int nextIndex = activity.getCurrentEpisodeIndex() + 1;
        if (nextIndex < activity.videoInfo.getVideo().size()) {
          activity.playTimer.stopTimeCount();
          activity.playedSeconds = 0;
          String nextVid = activity.videoInfo.getVideo().get(nextIndex).getVid();
          activity.episodeIndex = nextIndex;
          activity.playVideo(nextVid);
        } else {
          // The last episode has finished, so clear the flag and stop.
          activity.switchingEpisode = false;
          isStopPlayer = true;
        }
      } else {
        // With no episode list, playback stops unless a switch is already in progress.
        isStopPlayer = !activity.switchingEpisode;
      }
    } else {
      // Playback stops unless an episode switch is already in progress.
      isStopPlayer = !activity.switchingEpisode;
    }

    if (isStopPlayer) {
      activity.player.stopPlayback();
    }
  }

  @Override
  public void onPlayError(String url, Object... objects) {
    super.onPlayError(url, objects);
    activity.handlePlayError();
  }

  @Override
  public void onPrepared(String url, Object... objects) {
    // Orientation changes are allowed only once the video is prepared. The played count restarts
    // at 0 for the new video.
    if (activity.orientationController != null) {
      activity.orientationController.setOrientationEnabled(true);
    }
    activity.isPrepared = true;
    activity.playedSeconds = 0;
  }

  @Override
  public void onSpeedSelected(float speed) {
    // Speeds outside 0 to 2 are ignored.
    if (speed < 0 || speed > 2) {
      return;
    }
    if (activity.playTimer != null) {
      // The timer is stopped and restarted around setSpeed so counting resumes at the new rate.
      activity.playTimer.stopTimeCount();
      activity.playTimer.setSpeed(speed);
      activity.playTimer.startTimeCount();
    }
  }
}

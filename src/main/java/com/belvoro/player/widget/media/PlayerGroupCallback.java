/*
 * Turns player events into actions on its PlayerWithCastGroup: gating speed clicks on VIP status,
 * showing a retry error, adjusting the watch timer rate, remembering the chosen definition,
 * flipping the scroll-pause flag, and choosing what follows completion. On completion a preview
 * asks the detail activity for the next clip. A normal episode saves its watch record and, with
 * autoContinue, requests the next episode's URL; otherwise the replay layout and cover are shown.
 * While densityChanged stays true, a later completion neither advances nor shows the cover.
 */
package com.belvoro.player.widget.media;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;

class PlayerGroupCallback extends NoOpPlayerCallback {
    final PlayerWithCastGroup playerGroup;

    PlayerGroupCallback(PlayerWithCastGroup playerGroup) {
        this.playerGroup = playerGroup;
    }

    @Override
    public boolean shouldInterceptClick(View view) {
        // A missing user, a null VIP status, or status 1 or 2 shows the VIP tip and consumes the
        // click; any other status lets the click through.
        UserEntity user = DaoManager.getLoginUser();
        if (user == null || user.getVipStatus() == null
                || user.getVipStatus() == 2 || user.getVipStatus() == 1) {
            this.playerGroup.showSpeedVipTip();
            return true;
        }

        return false;
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // A new retry listener bound to this callback is installed on each error, before the error
        // view is shown.
        playerGroup.retryListener = new RetryPlayClickListener(this);
        playerGroup.showPlayError();
    }

    @Override
    public void onSpeedSelected(float speed) {
        // Speeds outside 0 to 2 are ignored, so 2.5 leaves the rate as it was. The timer is
        // stopped before the rate changes and then restarted.
        if (speed < 0 || speed > 2) {
            return;
        }
        if (playerGroup.timeObserver != null) {
            playerGroup.timeObserver.stopTimeCount();
            playerGroup.timeObserver.setRate(speed);
            playerGroup.timeObserver.startTimeCount();
        }
    }

    @Override
    public void onDefinitionSelected(String definition, String fileSize) {
        if (!TextUtils.isEmpty(definition)) {
            // Stores the index of the matching entry in the density array; for example, a match at
            // index 1 stores 1. If nothing matches, nothing is stored.
            String[] defArray = playerGroup.getResources().getStringArray(R.array.density);
            for (int i = 0; i < defArray.length; i++) {
                if (defArray[i].equals(definition)) {
                    new Preferences().openDefaultPrefs("VideoPlayerSetting").putInt("density_v2", Integer.valueOf(i));
                    break;
                }
            }
        }
        // The data-usage toast appears only on a MOBILE connection and only when a file size is
        // known.
        if ("MOBILE".equals(playerGroup.connectionType) && !TextUtils.isEmpty(fileSize)) {
            playerGroup.player.showToast("非wifi网络,本视频约消耗" + fileSize + "M流量", null);
        }
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        playerGroup.setVideoPauseForScrollState(false);
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        playerGroup.setVideoPauseForScrollState(false);
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        playerGroup.setVideoPauseForScrollState(false);
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        playerGroup.setVideoPauseForScrollState(false);

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        playerGroup.setVideoPauseForScrollState(false);

    }

    @Override
    public void onClickStop(String url, Object... objects) {
        playerGroup.setVideoPauseForScrollState(true);
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        playerGroup.setVideoPauseForScrollState(true);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        boolean doshowCover = true;
        // For a preview the cover is never shown. The trailer end shows only when playNextClip
        // returns true, and outside MovieDetailActivity res stays false.
        if (playerGroup.isPreview) {
            boolean res = false;
            if (playerGroup.getContext() instanceof MovieDetailActivity) {
                res = ((MovieDetailActivity) playerGroup.getContext()).playNextClip(playerGroup.previewIndex);
            }
            if (res) {
                playerGroup.showTrailerEnd();
            }
            doshowCover = false;
        } else {
            // The duration is divided by 1000 and saved as both positions, so the record marks the
            // episode as watched to its end. For example, 5400000 becomes 5400.
            playerGroup.lastPosition = playerGroup.player.getDuration() / 1000;
            playerGroup.saveWatchRecord(playerGroup.lastPosition, playerGroup.lastPosition);
            if (playerGroup.autoContinue && !playerGroup.densityChanged && playerGroup.videoInfo != null && ListUtils.isNotEmpty(playerGroup.videoInfo.getVideo())) {
                playerGroup.densityChanged = true;
                // Example: at index 3 of 4 videos, next is 4 >= 4, so the flag is reset and the
                // cover is shown. At index 1, video 2 is requested and pendingSeekIndex becomes 2.
                int nextPosition = playerGroup.getIndex() + 1;
                if (nextPosition >= playerGroup.videoInfo.getVideo().size()) {
                    playerGroup.densityChanged = false;
                } else {
                    doshowCover = false;
                    playerGroup.timeObserver.stopTimeCount();
                    playerGroup.lastPosition = 0;
                    String url2 = playerGroup.videoInfo.getVideo().get(nextPosition).getVid();
                    playerGroup.pendingSeekIndex = nextPosition;
                    playerGroup.requestPlayUrl(url2);
                }
            } else {
                // If autoContinue is off or no video list exists, the cover shows only when
                // densityChanged is false.
                doshowCover = !playerGroup.densityChanged;
            }
        }
        if (doshowCover) {
            playerGroup.player.showReplayLayout();
            if (playerGroup.videoInfo != null && ListUtils.isNotEmpty(playerGroup.videoInfo.getPlay())) {
                playerGroup.player.setCover(playerGroup.videoInfo.getPlay().get(0).getStills());
                playerGroup.player.setCoverVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Each prepare re-enables the orientation listener, sets pendingRotate and clears
        // lastPosition for the new media.
        if (playerGroup.orientationListener != null) {
            playerGroup.orientationListener.enable();
        }
        playerGroup.pendingRotate = true;
        playerGroup.lastPosition = 0;
    }
}

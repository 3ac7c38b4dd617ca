/*
 * Retry handler that PlayerGroupCallback installs on play errors. It clears the error tip and
 * restarts playback through the callback's player group.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.utils.ListUtils;

class RetryPlayClickListener implements View.OnClickListener {
    final PlayerGroupCallback playerGroupCallback;

    RetryPlayClickListener(PlayerGroupCallback playerGroupCallback) {
        this.playerGroupCallback = playerGroupCallback;
    }

    @Override
    public void onClick(View v) {
        playerGroupCallback.playerGroup.errorTips.setVisibility(View.GONE);
        playerGroupCallback.playerGroup.errorState = 0;
        // A preview replays the current preview item and makes no URL request.
        if (playerGroupCallback.playerGroup.isPreview) {
            playerGroupCallback.playerGroup.playPreviewItem();
        } else {
            // With cached video info and a position above 0, the cached info is reused with its
            // duration set to that position (120 becomes "120") and reloaded. Otherwise the URL
            // for videoId is requested again.
            if (playerGroupCallback.playerGroup.videoInfo != null
                    && ListUtils.isNotEmpty(playerGroupCallback.playerGroup.videoInfo.getVideo())
                    && playerGroupCallback.playerGroup.getCurrentPosition() > 0) {
                playerGroupCallback.playerGroup.videoInfo.setDuration(String.valueOf(playerGroupCallback.playerGroup.getCurrentPosition()));
                playerGroupCallback.playerGroup.onVideoInfoLoaded(playerGroupCallback.playerGroup.videoInfo);
            } else {
                playerGroupCallback.playerGroup.requestPlayUrl(playerGroupCallback.playerGroup.videoId);
            }
        }
    }
}

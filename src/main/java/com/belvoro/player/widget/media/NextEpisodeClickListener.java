/*
 * Clears the error tip and requests a play URL. It uses the episode at pendingSeekIndex when that
 * index is valid, and the current videoId otherwise.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.utils.ListUtils;

class NextEpisodeClickListener implements View.OnClickListener {
    final PlayerWithCastGroup playerGroup;

    NextEpisodeClickListener(PlayerWithCastGroup playerGroup) {
        this.playerGroup = playerGroup;
    }

    @Override
    public void onClick(View v) {
        playerGroup.errorTips.setVisibility(View.GONE);
        playerGroup.errorState = 0;
        // When hosted in MovieDetailActivity and isVidEmptyAndReload returns true, no request is
        // made here.
        if (playerGroup.getContext() instanceof MovieDetailActivity) {
            if (((MovieDetailActivity) playerGroup.getContext()).isVidEmptyAndReload()) {
                return;
            }
        }


        // Example: pendingSeekIndex 2 with 5 videos requests video 2's vid, while -1 or 5 falls
        // back to videoId.
        if (playerGroup.pendingSeekIndex >= 0
                && playerGroup.videoInfo != null
                && ListUtils.isNotEmpty(playerGroup.videoInfo.getVideo())
                && (playerGroup.pendingSeekIndex < playerGroup.videoInfo.getVideo().size())) {
            playerGroup.requestPlayUrl(playerGroup.videoInfo.getVideo().get(playerGroup.pendingSeekIndex).getVid());
        } else {
            playerGroup.requestPlayUrl(playerGroup.videoId);
        }
    }
}

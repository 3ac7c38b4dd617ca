/*
 * Retries after an error: hides the error tips, resets errorState to 0, hides the cover, then
 * replays the group's stored movieId and videoId.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class ResetPlayClickListener implements View.OnClickListener {
    ResetPlayClickListener(final PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        group.errorTips.setVisibility(View.GONE);
        group.errorState = 0;
        group.player.setCoverVisibility(View.GONE);
        group.playVideo(group.movieId, group.videoId);
    }

    final PlayerWithCastGroup group;
}

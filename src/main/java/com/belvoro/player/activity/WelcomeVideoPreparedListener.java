/*
 * Hides WelcomeVideoActivity's thumbnail image once the video is prepared, so the still image
 * covers the player only until playback can begin. GONE also frees the thumbnail's layout space.
 */
package com.belvoro.player.activity;

import android.media.MediaPlayer;
import android.view.View;

class WelcomeVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final WelcomeVideoActivity activity;

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.activity.imgThumb.setVisibility(View.GONE);
    }

    WelcomeVideoPreparedListener(WelcomeVideoActivity activity) {
        this.activity = activity;
    }
}

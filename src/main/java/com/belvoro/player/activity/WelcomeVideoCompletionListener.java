/*
 * Calls start on WelcomeVideoActivity's videoPlayer each time playback completes, so the welcome
 * video plays in a loop.
 */
package com.belvoro.player.activity;

import android.media.MediaPlayer;

class WelcomeVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final WelcomeVideoActivity activity;

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.activity.videoPlayer.start();
    }

    WelcomeVideoCompletionListener(WelcomeVideoActivity activity) {
        this.activity = activity;
    }
}

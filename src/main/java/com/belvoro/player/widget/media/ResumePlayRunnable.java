/*
 * Restarts the player on a given URL at a saved position, reusing the player's cache settings and
 * title.
 */
package com.belvoro.player.widget.media;

class ResumePlayRunnable implements Runnable {
    ResumePlayRunnable(final DefaultVideoPlayer player, final String url, final long seekTime) {
        this.player = player;
        this.url = url;
        this.seekTime = seekTime;
    }

    @Override
    public void run() {
        player.setUp(url, player.mCache, player.mCachePath, player.mTitle);
        player.setSeekOnStart(seekTime);
        player.startPlayLogic();
        // Stops the progress timer and hides the controls once playback starts, so the restart
        // shows no control overlay.
        player.cancelProgressTimer();
        player.hideAllWidget();
    }

    final DefaultVideoPlayer player;
    final String url;
    final long seekTime;
}

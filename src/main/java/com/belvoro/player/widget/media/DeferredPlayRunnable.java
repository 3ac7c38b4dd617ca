/*
 * Runnable that restarts the detail player on a new address from a given seek position, keeping
 * its cache setting, cache path and title, then stops the progress timer and hides all controls.
 */
package com.belvoro.player.widget.media;

class DeferredPlayRunnable implements Runnable {
        final DetailVideoPlayer player;
        final String url;
        final long seekPosition;

        DeferredPlayRunnable(DetailVideoPlayer player, String url, long seekPosition) {
            this.player = player;
            this.url = url;
            this.seekPosition = seekPosition;
        }

        @Override
        public void run() {
            this.player.setUp(this.url, this.player.mCache, this.player.mCachePath, this.player.mTitle);
            // The seek is stored before startPlayLogic so that the new playback begins there.
            this.player.setSeekOnStart(this.seekPosition);
            this.player.startPlayLogic();
            this.player.cancelProgressTimer();
            this.player.hideAllWidget();
        }
    }

/*
 * Runs after cast playback has started. It applies any pending start position once and resets
 * seekOnStart to 0 so the seek is not repeated. It then asks the view to query the device volume.
 */
package com.belvoro.player.widget.media;

class CastControlResumeRunnable implements Runnable {
    final CastPlayCallback callback;

    CastControlResumeRunnable(CastPlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.callback.view.seekOnStart > 0) {
            this.callback.view.seekTo(this.callback.view.seekOnStart);
            this.callback.view.seekOnStart = 0;
        }
        this.callback.view.queryVolume();
    }
}

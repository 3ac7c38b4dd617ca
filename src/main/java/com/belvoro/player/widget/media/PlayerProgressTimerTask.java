/*
 * Timer task that, on each run, posts a PlayerProgressTask to the main looper, so the progress
 * work runs on the UI thread instead of the timer thread.
 */
package com.belvoro.player.widget.media;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class PlayerProgressTimerTask extends TimerTask {
    final DefaultVideoPlayer player;

    PlayerProgressTimerTask(DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new PlayerProgressTask(this));
    }
}

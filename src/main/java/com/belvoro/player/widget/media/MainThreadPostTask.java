/*
 * Runs on a timer thread and hands its work to the main thread by posting a TimerPostRunnable to
 * the main looper on each run.
 */
package com.belvoro.player.widget.media;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class MainThreadPostTask extends TimerTask {
    MainThreadPostTask(final DetailVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new TimerPostRunnable(this));
    }

    final DetailVideoPlayer player;
}

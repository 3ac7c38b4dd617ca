package com.belvoro.player.widget.media;

import com.belvoro.player.utils.ViewUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Shows the current time in the player's clock; runs on the main thread each minute.
 */
class TimerPostRunnable implements Runnable {
    final MainThreadPostTask task;

    TimerPostRunnable(MainThreadPostTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Calendar calendar = Calendar.getInstance();
        ViewUtils.setText(task.player.clockText, String.format(Locale.getDefault(), "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
    }
}

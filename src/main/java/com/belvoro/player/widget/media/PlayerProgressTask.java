package com.belvoro.player.widget.media;

import com.belvoro.player.utils.ViewUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Shows the current time in the player's clock; runs on the main thread each minute.
 */
class PlayerProgressTask implements Runnable {
    final PlayerProgressTimerTask task;

    PlayerProgressTask(PlayerProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Calendar calendar = Calendar.getInstance();
        ViewUtils.setTextIfNotNull(task.player.clockText, String.format(Locale.getDefault(), "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
    }
}

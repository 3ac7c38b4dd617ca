package com.belvoro.player.activity;

import io.reactivex.functions.Consumer;

/**
 * Each tick of the position polling keeps the position as lastPosition and reports it to the
 * server. Nothing is reported before playback has a position.
 */
class ProgressTickConsumer implements Consumer<Long> {
    final VideoPlayerActivity activity;

    ProgressTickConsumer(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) {
        int position = activity.getCurrentPosition();
        if (position > 0) {
            activity.lastPosition = position;
            // reportProgress takes milliseconds.
            activity.reportProgress(position * 1000);
        }
    }
}

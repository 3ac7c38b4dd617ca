/*
 * Runnable that copies the cast view's position and duration, both in seconds, to its progress bar
 * and time labels, then forwards them to the player listener's onSeekRangeChanged.
 */
package com.belvoro.player.widget.media;

import com.belvoro.player.utils.ViewUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

class CastProgressUpdater implements Runnable {
        final CastControlView castView;

        CastProgressUpdater(CastControlView castView) {
            this.castView = castView;
        }

        @Override
        public void run() {
            CastControlView view = this.castView;
            // The percent is position times 100 over duration, rounded; a duration of 0 is treated
            // as 1 to avoid dividing by zero. For example, 30 of 120 seconds gives 25.
            float scaledPosition = (float) view.currentPosition * 100.0F;
            int duration = view.duration;
            int percent = Math.round(scaledPosition / (float) (duration == 0 ? 1 : duration));
            ViewUtils.setProgress(this.castView.progressBar, percent);
            // Times are multiplied by 1000 because stringForTime takes milliseconds.
            ViewUtils.setText(this.castView.currentTimeText, CommonUtil.stringForTime((long) (1000 * this.castView.currentPosition)));
            ViewUtils.setText(this.castView.totalTimeText, CommonUtil.stringForTime((long) (1000 * this.castView.duration)));
            CastCallback listener = this.castView.playerListener;
            if (listener != null) {
                listener.onSeekRangeChanged(this.castView.currentPosition, this.castView.duration);
            }

        }
    }

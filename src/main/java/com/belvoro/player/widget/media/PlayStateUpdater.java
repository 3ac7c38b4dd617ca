/*
 * Runnable that refreshes a CastControlView from its playControl state: state 1 shows the playing
 * text and the pause icon, state 2 shows the paused text and the play icon, and any other state
 * leaves both views unchanged.
 */
package com.belvoro.player.widget.media;

import com.belvoro.player.R;
import com.belvoro.player.utils.ViewUtils;

class PlayStateUpdater implements Runnable {
    final CastControlView controlView;

    PlayStateUpdater(CastControlView castControlView) {
        this.controlView = castControlView;
    }

    public void run() {
        if (this.controlView.playControl.getCurrentState() == 1) {
            ViewUtils.setText(this.controlView.statusText, "正在播放中...");
            ViewUtils.setImageResource(this.controlView.playButton, R.mipmap.ic_video_pause);
        } else if (this.controlView.playControl.getCurrentState() == 2) {
            ViewUtils.setText(this.controlView.statusText, "暂停播放...");
            ViewUtils.setImageResource(this.controlView.playButton, R.mipmap.ic_video_player);
        }
    }
}

package com.belvoro.player.widget.media;

import android.view.View;

class PlayerClickListener implements View.OnClickListener {
    PlayerClickListener(final DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // Opens the ratio popup at the clicked view.
        player.showRatioPopup(v);
    }

    final DefaultVideoPlayer player;
}

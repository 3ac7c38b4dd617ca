package com.belvoro.player.widget.media;

import android.view.View;

class ClickDelegateListener implements View.OnClickListener {
    ClickDelegateListener(final DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // Forwards every click to the player's static delegate handler.
        DefaultVideoPlayer.handleDelegateClick(player, v);
    }

    final DefaultVideoPlayer player;
}

package com.belvoro.player.widget.media;

import android.view.View;

class PlayerClickListener implements View.OnClickListener {
    PlayerClickListener(final DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // Forwards every click, with the clicked view, to the player's static handler.
        DefaultVideoPlayer.handlePlayerClick(player, v);
    }

    final DefaultVideoPlayer player;
}

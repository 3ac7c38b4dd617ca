package com.belvoro.player.widget.media;

import android.view.View;

class HideAndResetClickListener implements View.OnClickListener {
    final PlayerWithCastGroup playerGroup;

    HideAndResetClickListener(PlayerWithCastGroup playerGroup) {
        this.playerGroup = playerGroup;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the error overlay and resets errorState without retrying playback.
        playerGroup.errorTips.setVisibility(View.GONE);
        playerGroup.errorState = 0;
    }
}

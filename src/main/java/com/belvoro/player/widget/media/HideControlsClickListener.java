package com.belvoro.player.widget.media;

import android.view.View;

class HideControlsClickListener implements View.OnClickListener {
    final PlayerWithCastGroup playerGroup;

    HideControlsClickListener(PlayerWithCastGroup playerGroup) {
        this.playerGroup = playerGroup;
    }

    /**
     * Only hides the error overlay. errorState is left as it is.
     */
    @Override
    public void onClick(View v) {
        playerGroup.errorTips.setVisibility(View.GONE);
    }
}

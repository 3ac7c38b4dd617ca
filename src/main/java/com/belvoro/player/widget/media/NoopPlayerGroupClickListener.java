/*
 * Click handler whose onClick does nothing; it only keeps a reference to the player group.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class NoopPlayerGroupClickListener implements View.OnClickListener {
    final PlayerWithCastGroup playerGroup;

    NoopPlayerGroupClickListener(PlayerWithCastGroup playerGroup) {
        this.playerGroup = playerGroup;
    }

    @Override
    public void onClick(View v) {
    }
}

/*
 * Click handler that ignores clicks; it only keeps a reference to the player group.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class NoopPlayerGroupClickListenerTwo implements View.OnClickListener {
    final PlayerWithCastGroup playerGroup;

    NoopPlayerGroupClickListenerTwo(PlayerWithCastGroup playerGroup) {
        this.playerGroup = playerGroup;
    }

    @Override
    public void onClick(View v) {
    }
}

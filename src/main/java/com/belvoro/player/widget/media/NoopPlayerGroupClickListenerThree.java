/*
 * Click handler with an empty onClick; it only keeps a reference to the player group.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class NoopPlayerGroupClickListenerThree implements View.OnClickListener {
    final PlayerWithCastGroup playerGroup;

    NoopPlayerGroupClickListenerThree(PlayerWithCastGroup playerGroup) {
        this.playerGroup = playerGroup;
    }

    @Override
    public void onClick(View v) {
    }
}

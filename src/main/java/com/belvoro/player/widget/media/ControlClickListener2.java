/*
 * Holds the overlay and forwards each click to it, whichever view was clicked, so one instance can
 * serve several views.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class ControlClickListener2 implements View.OnClickListener {
    final ControlsOverlay owner;

    ControlClickListener2(ControlsOverlay owner) {
        this.owner = owner;
    }

    /**
     * Any click toggles fullscreen.
     */
    @Override
    public void onClick(View view) {
        this.owner.toggleFullScreen();
    }
}

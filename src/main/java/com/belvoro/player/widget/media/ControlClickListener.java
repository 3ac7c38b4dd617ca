/*
 * Click handler for the controls overlay that leaves fullscreen on every click, whichever view was
 * tapped.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class ControlClickListener implements View.OnClickListener {
    final ControlsOverlay controls;

    ControlClickListener(ControlsOverlay controls) {
        this.controls = controls;
    }

    @Override
    public void onClick(View v) {
        // The back button leaves fullscreen.
        controls.exitFullScreen();
    }
}

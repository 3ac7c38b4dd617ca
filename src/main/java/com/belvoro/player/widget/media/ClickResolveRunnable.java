/*
 * Unless getIsLand() returns 1, paints the fullscreen container black when it exists and then asks
 * the orientation helper to resolve the rotation as a click.
 */
package com.belvoro.player.widget.media;

import android.graphics.Color;

class ClickResolveRunnable implements Runnable {
    final ControlsOverlay owner;

    ClickResolveRunnable(ControlsOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.orientationUtils.getIsLand() != 1) {
            if (this.owner.fullViewContainer != null) {
                this.owner.fullViewContainer.setBackgroundColor(Color.BLACK);
            }
            this.owner.orientationUtils.resolveByClick();
        }
    }
}

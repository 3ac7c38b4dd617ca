/*
 * Fullscreen button handler: it sets enteredFullscreen and clears exitPending, which
 * OrientationListener reads so that it only tracks sensor flags instead of rotating, then enters
 * fullscreen.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.view.View;

class EnterClickListener implements View.OnClickListener {
        final PlayerWithCastGroup player;

        EnterClickListener(PlayerWithCastGroup group) {
            this.player = group;
        }

        @Override
        public void onClick(View view) {
            this.player.enteredFullscreen = true;
            this.player.exitPending = false;
            this.player.enterFullscreen((Activity) this.player.getContext(), true);
        }
    }

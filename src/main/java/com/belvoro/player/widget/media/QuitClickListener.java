/*
 * Exit-fullscreen button handler: setting enteredFullscreen and clearing hasStartedPlay before
 * exitFullscreen makes OrientationListener ignore portrait readings while a landscape mode is
 * still set.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.view.View;

class QuitClickListener implements View.OnClickListener {
        final PlayerWithCastGroup player;

        QuitClickListener(PlayerWithCastGroup group) {
            this.player = group;
        }

        @Override
        public void onClick(View view) {
            this.player.enteredFullscreen = true;
            this.player.hasStartedPlay = false;
            this.player.exitFullscreen((Activity) this.player.getContext());
        }
    }

package com.belvoro.player.widget.media;

import androidx.transition.TransitionManager;

class ShowControlsRunnable implements Runnable {
    final ControlsOverlay controls;

    ShowControlsRunnable(ControlsOverlay controls) {
        this.controls = controls;
    }

    @Override
    public void run() {
        // The content view is used only when fullViewContainer is null.
        if (controls.fullViewContainer != null) {
            TransitionManager.beginDelayedTransition(controls.fullViewContainer);
        } else {
            TransitionManager.beginDelayedTransition(controls.container);
        }
        controls.showFullVideo(controls.videoPlayer);
        // Once the player fills the screen, the turn to landscape follows 600 ms later.
        controls.resolveFullScreen(600);
    }
}

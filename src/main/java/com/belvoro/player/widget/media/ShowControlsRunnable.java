package com.belvoro.player.widget.media;

import androidx.transition.ea;

class ShowControlsRunnable implements Runnable {
    final ControlsOverlay controls;

    ShowControlsRunnable(ControlsOverlay controls) {
        this.controls = controls;
    }

    @Override
    public void run() {
        // fallbackView is used only when primaryView is null.
        if (controls.primaryView != null) {
            ea.a(controls.primaryView);
        } else {
            ea.a(controls.fallbackView);
        }
        ControlsOverlay.hideControlsView(controls, controls.controlsLayout);
        // Once controlsLayout is hidden, auto-hide is scheduled again with 600.
        ControlsOverlay.scheduleAutoHide(controls, 600);
    }
}

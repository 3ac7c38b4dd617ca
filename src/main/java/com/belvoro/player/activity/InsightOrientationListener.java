/*
 * Turns device rotation into fullscreen video changes, but only while InsightActivity is not
 * paused and its isFullscreen flag is set. Tilting back near upright leaves fullscreen, and
 * tilting into the 230–310 degree band enters fullscreen or locks landscape. landscapeState
 * records the last direction handled, so each band acts once per turn instead of on every sensor
 * event.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

class InsightOrientationListener extends OrientationEventListener {
    final InsightActivity activity;
    // portraitState为1表示竖屏, landscapeState为1表示横屏
    private int portraitState = 1, landscapeState = 0;

    InsightOrientationListener(InsightActivity context, Context app) {
        super(app);
        activity = context;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (activity.isPaused || !activity.isFullscreen)
            return;

        // The upright band wraps around 0, so 350 and 20 both match. Angles 31–229 and 311–329
        // match neither band and change nothing, and neither does -1, which
        // OrientationEventListener reports when the angle is unknown.
        if ((orientation >= 0 && orientation <= 30) || orientation >= 330) {
            if (landscapeState > 0) {
                portraitState = 1;
                if (activity.videoManager != null) {
                    activity.videoManager.exitFullScreen();
                }
                landscapeState = 0;
            }

        } else if (orientation >= 230 && orientation <= 310) {
            // Because of this guard, holding the device steady at 270 and then 280 acts only on
            // the first event.
            if (landscapeState != 1) {
                portraitState = 0;

                if (activity.videoManager.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.videoManager.enterFullScreen();
                }
                landscapeState = 1;
            }
        }
    }
}

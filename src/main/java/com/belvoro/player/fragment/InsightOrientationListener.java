/*
 * Turns device tilt into player full-screen changes, but only while the fragment is not paused and
 * its video is prepared. Holding the device upright exits full screen, and a landscape tilt enters
 * it.
 */
package com.belvoro.player.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

class InsightOrientationListener extends OrientationEventListener {
    final InsightFragment fragment;
    private int orientation = 1;
    /**
     * triggered becomes 1 after a landscape switch and goes back to 0 on return to upright. So
     * each direction acts once per rotation and not on every sensor event.
     */
    private int triggered = 0;

    InsightOrientationListener(InsightFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int newOrientation) {
        if (!fragment.paused && fragment.prepared) {
            // The upright band is 0–30 or 330 degrees and above. An unknown orientation (-1) falls
            // in neither band and is ignored.
            if (newOrientation >= 0 && newOrientation <= 30 || newOrientation >= 330) {
                if (triggered > 0) {
                    orientation = 1;
                    if (fragment.videoPlayer != null) {
                        fragment.videoPlayer.exitFullScreen();
                    }
                    triggered = 0;
                }
            } else if (newOrientation >= 230 && newOrientation <= 310 && triggered != 1) {
                orientation = 0;
                if (fragment.videoPlayer.isFullScreen()) {
                    fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    fragment.videoPlayer.enterFullScreen();
                }
                triggered = 1;
            }
        }
    }
}

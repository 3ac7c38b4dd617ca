/*
 * Turns orientation-sensor readings into landscape or reverse-landscape requests on the activity
 * held by an OrientationController. It also swaps the player's fullscreen button to its shrink
 * icon. It reads and writes the controller's shared fields rotateEnabled, orientation and
 * screenOrientation, and keeps orientation as the last side chosen so that each side is applied
 * once per change.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

class AutoRotateListener  extends OrientationEventListener {

    final OrientationController holder;
    AutoRotateListener(OrientationController holder, Context c) {
        super(c);
        this.holder = holder;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        //系统未开启自动旋转且 rotateEnabled 时直接返回
        boolean autoRotateOn = (Settings.System.getInt(holder.activity.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
        // The system setting is read on every sensor event, and a missing value counts as off
        // through the default 0. With rotateEnabled false, the sensor drives rotation whatever the
        // system switch says.
        if (!autoRotateOn && holder.rotateEnabled) {
            return;
        }

        //竖屏视频或已锁屏
        if (holder.player != null && (holder.player.isVerticalFullByVideoSize() || holder.player.isLockCurScreen())) {
            return;
        }

        // Readings of 230–310 inclusive request landscape and readings of 31–94 request reverse
        // landscape. Readings outside both bands, including -1, leave the screen unchanged: 270
        // gives landscape, 60 gives reverse landscape and 150 does nothing.
        if (orientation >= 230 && orientation <= 310) {
            if (holder.orientation != 1) {
                holder.screenOrientation = 0;
                holder.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (holder.player.getFullscreenButton() != null) {
                    holder.player.getFullscreenButton().setImageResource(holder.player.getShrinkImageRes());
                }
                // Remembering the side means later readings in the same band do not request the
                // rotation again.
                holder.orientation = 1;
            }
        } else if (orientation > 30 && orientation < 95) {
            if (holder.orientation != 2) {
                holder.screenOrientation = 0;
                holder.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                if (holder.player.getFullscreenButton() != null) {
                    holder.player.getFullscreenButton().setImageResource(holder.player.getShrinkImageRes());
                }
                holder.orientation = 2;
            }
        }
    }

}

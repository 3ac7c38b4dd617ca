/*
 * Holds the orientation settings for one player screen and owns an AutoRotateListener. The
 * listener is built on the application context and is handed this controller. It is enabled as
 * soon as the controller is constructed. setOrientationEnabled switches that listener on or off,
 * while the other fields are plain values read and written through accessors.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.view.OrientationEventListener;

public class OrientationController {
    Activity activity;
    DefaultVideoPlayer player;
    int orientation;
    boolean rotateEnabled = true;
    private boolean orientationEnabled = true;
    // 记录屏幕方向
    int screenOrientation = 1;
    // 自动旋转控制器
    private OrientationEventListener orientationListener;

    public OrientationController(Activity activity, DefaultVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        initOrientationListener();
    }

    private void initOrientationListener() {
        orientationListener = new AutoRotateListener(this, activity.getApplicationContext());
        orientationListener.enable();
    }

    public void disableOrientationListener() {
        // The listener is created in the constructor, so this disables the same instance that
        // setOrientationEnabled toggles.
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    public boolean isOrientationEnabled() {
        return orientationEnabled;
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    /**
     * Unlike disableOrientationListener, this also records the flag, so isOrientationEnabled
     * reflects the change.
     */
    public void setOrientationEnabled(boolean orientationEnabled) {
        this.orientationEnabled = orientationEnabled;
        if (this.orientationEnabled) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int orientation) {
        screenOrientation = orientation;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int currentOrientation) {
        this.orientation = currentOrientation;
    }
}

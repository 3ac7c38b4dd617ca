// Stand-in for GSYVideoPlayer OrientationUtils: turns the activity to landscape and back, by the fullscreen
// button or by the device's rotation.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private OrientationEventListener orientationEventListener;
    // 0 portrait, 1 landscape
    private int mIsLand;
    private boolean mEnable = true;

    /**
     * The player is ignored in this stub, while the library's OrientationUtils keeps it to swap
     * the player's fullscreen button image as the screen turns.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || rotation < 0) {
                    return;
                }
                if ((rotation >= 0 && rotation <= 30) || rotation >= 330) {
                    if (mIsLand > 0) {
                        backToProtVideo();
                    }
                } else if (rotation >= 230 && rotation <= 310 || rotation >= 30 && rotation <= 95) {
                    if (mIsLand == 0) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        mIsLand = 1;
                    }
                }
            }
        };
        orientationEventListener.enable();
    }

    /**
     * The fullscreen button: landscape when upright, upright when landscape.
     */
    public void resolveByClick() {
        if (mIsLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = 1;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
        }
    }

    /**
     * Back to portrait; returns the delay the caller waits before leaving fullscreen.
     */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
            return 500;
        }
        return 0;
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void setEnable(boolean enable) {
        this.mEnable = enable;
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    public void releaseListener() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }
}

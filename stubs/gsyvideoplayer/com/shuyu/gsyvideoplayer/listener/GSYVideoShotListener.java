// Stand-in for GSYVideoPlayer GSYVideoShotListener: receives the frame a screenshot took (null when there is none).
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}

// Stand-in for GSYVideoPlayer GSYVideoViewBridge: the media manager as a player view sees it.
package com.shuyu.gsyvideoplayer.video.base;

import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

public interface GSYVideoViewBridge {
    GSYMediaPlayerListener listener();

    GSYMediaPlayerListener lastListener();

    void setListener(GSYMediaPlayerListener listener);

    void setLastListener(GSYMediaPlayerListener lastListener);

    String getPlayTag();

    void setPlayTag(String playTag);

    int getPlayPosition();

    void setPlayPosition(int playPosition);

    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath);

    void releaseMediaPlayer();

    void setDisplay(Surface surface);

    void start();

    void pause();

    void seekTo(long time);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();

    long getNetSpeed();

    void setSpeedPlaying(float speed, boolean soundTouch);

    int getLastState();

    void setLastState(int lastState);
}

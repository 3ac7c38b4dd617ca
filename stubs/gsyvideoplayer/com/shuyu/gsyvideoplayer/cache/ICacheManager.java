// Stand-in for GSYVideoPlayer ICacheManager: a video cache, asked for the address the kernel plays.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public interface ICacheManager {

    /**
     * Sets the kernel's data source: the url itself, or the address the cache serves it from.
     */
    void doCacheLogic(Context context, MediaPlayer mediaPlayer, String url, Map<String, String> header, File cachePath) throws IOException;
}

package com.belvoro.player.widget.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.belvoro.player.videocache.VideoCacheManager;
import com.belvoro.player.videocache.server.VideoProxyServer;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

/**
 * The app's video cache, set for every player by App.
 */
public class CustomCacheManager implements ICacheManager {

    /**
     * An address with a stored download (its segment database in the cache folder) plays through
     * the local proxy, which serves the stored segments; any other address plays as it is.
     */
    @Override
    public void doCacheLogic(Context context, MediaPlayer mediaPlayer, String url, Map<String, String> header, File cachePath) throws IOException {
        if (new File(VideoCacheManager.getCachePath(url)).isFile()) {
            url = String.format(Locale.US, "http://%s:%d/?url=%s", VideoProxyServer.HOST, VideoProxyServer.PORT, URLEncoder.encode(url, "utf-8"));
        }
        mediaPlayer.setDataSource(context, Uri.parse(url), header);
    }
}

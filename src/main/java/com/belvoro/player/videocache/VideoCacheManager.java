package com.belvoro.player.videocache;

import android.net.Uri;
import android.text.TextUtils;

import com.belvoro.player.config.App;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.videocache.model.VideoCacheTaskModel;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one SegmentDatabase per url in a concurrent map and opens each lazily from the cache
 * directory.
 */
public class VideoCacheManager {
    private CacheTaskDatabase database = new CacheTaskDatabase(App.getInstance());
    private Map<String, SegmentDatabase> cacheMap = new ConcurrentHashMap<>();

    public CacheTaskDatabase getDatabase() {
        return database;
    }

    public Map<String, SegmentDatabase> getCacheMap() {
        return cacheMap;
    }

    public VideoCacheTaskModel getTaskModel(String videoUrl) {
        return getDatabase().queryTaskModel(videoUrl);
    }

    public void removeCache(String videoUrl) {
        if (null != cacheMap) {
            cacheMap.remove(videoUrl);
        }
    }

    /**
     * A url already in the map is returned as is, even when clearCache is true. Otherwise the file
     * is opened if it exists or was just cleared, so null means no cache.
     */
    public SegmentDatabase getCache(String url, boolean clearCache) {
        if (cacheMap.containsKey(url)) {
            return cacheMap.get(url);
        } else {
            String cachePath = getCachePath(url);
            if (TextUtils.isEmpty(cachePath)) {
                return null;
            }
            // A cleared cache is opened as a new, empty database; otherwise only an existing file
            // is opened.
            if (clearCache) {
                FileUtil.deleteFileOrDir(cachePath);
            }
            if (clearCache || new File(cachePath).exists()) {
                SegmentDatabase database = new SegmentDatabase(App.getInstance(), cachePath);
                cacheMap.put(url, database);
                return database;
            } else {
                return null;
            }
        }
    }

    public SegmentDatabase getCache(String url) {
        return getCache(url, false);
    }

    /**
     * Maps the url path under CACHE_PATH with .m3u8 swapped for .db, e.g. /v/a.m3u8 becomes
     * CACHE_PATH + /v/a.db. Returns empty for an empty url or path.
     */
    public static String getCachePath(String url) {
        if (TextUtils.isEmpty(url))
            return "";

        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            return CacheManager.CACHE_PATH + path.replaceAll(".m3u8", ".db");
        } else {
            return "";
        }
    }
}

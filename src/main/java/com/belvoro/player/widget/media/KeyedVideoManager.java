/*
 * Keeps one GSYVideoBaseManager per string key in a static map, so several players on a page can
 * each own their own media player. getPlayer creates managers on demand. The static helpers pause,
 * resume or release one key or every key by forwarding to the manager's listener.
 * releasePlayersOutOfRange frees the managers of one tag whose play position falls outside a kept
 * window. Entries leave the map only through removePlayer, releaseAll and
 * releasePlayersOutOfRange.
 */
package com.belvoro.player.widget.media;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KeyedVideoManager extends GSYVideoBaseManager {
    public static final String TAG = "MultiVideoManager";
    /**
     * Of the static methods, only getPlayer, instance and releasePlayersOutOfRange take the class
     * lock.
     */
    private static Map<String, KeyedVideoManager> players = new ArrayMap<>();

    /**
     * 禁止外部new
     */
    private KeyedVideoManager() {
        init();
        needMute = true;
    }

    public static void resumePlayerWithState(String key, boolean state) {
        // getPlayer creates a manager when the key is absent, so calling these with an unknown key
        // registers a new manager, and an empty key throws.
        if (getPlayer(key).listener() != null) {
            getPlayer(key).listener().onVideoResume(state);
        }
    }

    public static void pausePlayer(String key) {
        if (getPlayer(key).listener() != null) {
            getPlayer(key).listener().onVideoPause();
        }
    }

    public static void resumePlayer(String key) {
        if (getPlayer(key).listener() != null) {
            getPlayer(key).listener().onVideoResume();
        }
    }

    /**
     * 释放页面上的单个播放器
     */
    public static void releasePlayer(String key) {
        // The listener is notified first, then the media player is released. The entry stays in
        // the map until removePlayer is called.
        if (getPlayer(key).listener() != null) {
            getPlayer(key).listener().onCompletion();
        }
        getPlayer(key).releaseMediaPlayer();
    }
    public static void removePlayer(String key) {
        players.remove(key);

    }

    public static synchronized Map<String, KeyedVideoManager> instance() {
        return players;
    }

    public static synchronized KeyedVideoManager getPlayer(String key) {
        // A null or empty key throws IllegalStateException instead of creating a manager.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key not be empty");
        }
        KeyedVideoManager player = players.get(key);
        if (player == null) {
            player = new KeyedVideoManager();
            players.put(key, player);
        }
        return player;
    }

    /**
     * 暂停所有
     */
    public static void pauseAll() {
        Map<String, KeyedVideoManager> map = players;
        // An empty map skips the loop entirely.
        if (map.size() > 0) {
            for (Map.Entry<String, KeyedVideoManager> entry : map.entrySet()) {
                KeyedVideoManager multiVideoManager = entry.getValue();
                pausePlayer(entry.getKey());
            }
        }
    }
    /**
     * 恢复所有
     */
    public static void resumeAll() {
        Map<String, KeyedVideoManager> map = players;
        if (map.size() > 0) {
            for (Map.Entry<String, KeyedVideoManager> entry : map.entrySet()) {
                KeyedVideoManager multiVideoManager = entry.getValue();
                resumePlayer(entry.getKey());
            }
        }
    }
    /**
     * 恢复所有
     */
    public static void resumeAllWithState(boolean state) {
        Map<String, KeyedVideoManager> map = players;
        if (map.size() > 0) {
            for (Map.Entry<String, KeyedVideoManager> entry : map.entrySet()) {
                KeyedVideoManager multiVideoManager = entry.getValue();
                resumePlayerWithState(entry.getKey(), state);
            }
        }
    }
    /**
     * 释放所有
     */
    public static void releaseAll() {
        Map<String, KeyedVideoManager> map = players;
        if (map.size() > 0) {
            for (Map.Entry<String, KeyedVideoManager> entry : map.entrySet()) {
                // Each key is released through releasePlayer, and only after the loop is the whole
                // map cleared.
                releasePlayer(entry.getKey());
            }
        }
        players.clear();
    }

    /**
     * 释放指定tag下播放位置不在[indexStart, indexEnd]范围内的播放器
     *
     * @param indexStart 保留开始的下标
     * @param indexEnd   保留结束的下标
     * @param tag        需要释放的tag
     */
    public static synchronized void releasePlayersOutOfRange(int indexStart, int indexEnd, String tag) {
        // Example: with indexStart 2, indexEnd 5 and tag "list", managers of that tag at positions
        // 1 and 6 are released and removed, positions 2 to 5 are kept, and managers of any other
        // tag are untouched.
        Map<String, KeyedVideoManager> map = instance();
        List<String> needRemove = new ArrayList<>();
        for (Map.Entry<String, KeyedVideoManager> entry : map.entrySet()) {
            KeyedVideoManager gsyVideoManager = entry.getValue();
            final int position = gsyVideoManager.getPlayPosition();
            if (gsyVideoManager.getPlayTag().equals(tag)) {
                if (position < indexStart || position > indexEnd) {
                    final long currentPosition = gsyVideoManager.getCurrentPosition();
                    if (gsyVideoManager.listener() != null) {
                        gsyVideoManager.listener().onCompletion();
                    }
                    gsyVideoManager.releaseMediaPlayer();
                    needRemove.add(entry.getKey());
                }
            }
        }
        // Keys are collected during the loop and removed afterwards, so the entry set is not
        // modified while it is being iterated.
        for (String key : needRemove) {
            map.remove(key);
        }
    }

}

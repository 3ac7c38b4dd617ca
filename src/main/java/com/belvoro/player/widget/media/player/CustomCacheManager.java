package com.belvoro.player.widget.media.player;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

/**
 * The app's video cache, set for every player by App.
 */
public class CustomCacheManager implements ICacheManager {
}

// Stand-in for GSYVideoPlayer CacheFactory: the cache manager class the players use.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> sCacheManager;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sCacheManager = cacheManager;
    }

    /**
     * A new instance of the set class, or null when none is set.
     */
    public static ICacheManager getCacheManager() {
        try {
            return sCacheManager == null ? null : sCacheManager.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

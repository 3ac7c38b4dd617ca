/*
 * Runs each registered task at once on CacheManager's shared cache executor.
 */
package com.belvoro.player.videocache;

/**
 * 视频缓存初始化：注册的初始化任务在缓存线程池中执行
 */
public class CacheInitializer {

    public static void register(Runnable initTask) {
        CacheManager.getInstance().getExecutor().execute(initTask);
    }
}

/*
 * Runs a runnable on the main thread after a delay, whatever thread calls it, through one Handler
 * bound to the main looper.
 */
package com.belvoro.player.utils;

import android.os.Handler;
import android.os.Looper;

public class DelayUtil {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 延迟delayMillis毫秒后在主线程执行
     */
    public static void runDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}

/*
 * Writes info, debug and error messages to the Android log under one shared tag.
 */
package com.belvoro.player.utils;

import android.util.Log;

/**
 * 应用日志
 */
public class LogUtils {
    private static final String TAG = "belvoro";

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", so the Log call always gets a
        // message.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

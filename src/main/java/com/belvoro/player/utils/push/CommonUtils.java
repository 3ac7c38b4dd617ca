package com.belvoro.player.utils.push;

import android.content.Context;

/**
 * Keeps the application context for helpers that run outside any screen.
 */
public class CommonUtils {
    private static Context context;

    public static void init(Context context) {
        CommonUtils.context = context.getApplicationContext();
    }
}

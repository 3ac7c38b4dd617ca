package com.belvoro.player.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Device facts, read once by App at start.
 */
public class DeviceUtils {
    private static boolean tablet;

    public static void init() {
        // Large and extra-large screens count as tablets.
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        tablet = size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTablet() {
        return tablet;
    }
}

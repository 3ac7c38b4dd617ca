/*
 * Converts between dp, sp and pixels using the current display metrics, and reports screen and
 * status bar sizes. Every int dp converter delegates to dp2px, so they all round the same way.
 */
package com.belvoro.player.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp/sp与px的换算, 屏幕和状态栏尺寸
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 1dp at
        // density 2.75 gives 3.25, which truncates to 3.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPixelSize(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float px2dp(Context context, float px) {
        // The result is not rounded: 3px at density 2.0 gives 1.5dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float spToPx(Context context, float sp) {
        // scaledDensity includes the user's font size setting, so the same sp value can give
        // different pixels on one device; the float is not rounded.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 横向分辨率, 取屏幕较短的一边
     */
    public static int getHorzPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The shorter side is used whatever the orientation, so a 1080x2400 screen gives 1080 in
        // portrait and in landscape alike.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * 纵向分辨率, 取屏幕较长的一边
     */
    public static int getVertPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the platform's own dimension by name in the system resources; when it is not
        // found the id is 0 and the method returns 0.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}

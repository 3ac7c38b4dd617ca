// Stand-in for Umeng analytics MobclickAgent: no analytics are collected or sent.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void onResume(android.content.Context context) {
    }

    public static void onPause(android.content.Context context) {
    }

    public static void reportError(android.content.Context context, String error) {
    }
}

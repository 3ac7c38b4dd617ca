package com.belvoro.player.utils;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Ia;

/**
 * Passes the text or string resource id on unchanged, with no null or empty check here.
 */
public class ToastUtils {
    public static void showToast(String message) {
        Ia.b(message);
    }

    public static void showToastResId(@StringRes int message) {
        Ia.h(message);
    }
}

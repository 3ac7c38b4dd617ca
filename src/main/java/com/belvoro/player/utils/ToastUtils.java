/*
 * Thin wrappers that show short toasts through the utilcode ToastUtils. Every variant, whether
 * showToast, show or showRes, ends in showShort with either a message string or a string resource
 * id.
 */
package com.belvoro.player.utils;

import androidx.annotation.StringRes;

public class ToastUtils {
    public static void showToast(String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    public static void showToastResId(@StringRes int message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    public static void show(String message) {
        showToast(message);
    }

    public static void show(@StringRes int message) {
        showToastResId(message);
    }

    public static void showRes(@StringRes int message) {
        showToastResId(message);
    }
}

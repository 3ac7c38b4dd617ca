/*
 * Colors or clears the status bar on Android 4.4 and later and does nothing on older versions.
 * From 5.0 it sets the window's status bar color directly. On 4.4 it adds a placeholder View of
 * status bar height at index 0 of the decor view, moves the content root down by the same height,
 * and sets the decor view's tag to true. setStatusBarTranslucent reads that tag to remove the
 * placeholder and move the content back up. setStatusBarColor reads it to recolor the existing
 * placeholder instead of adding a second one.
 */
package com.belvoro.player.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class StatusBarUtil {
    /**
     * Black with alpha 0. Only its zero RGB channels matter once it goes through blendColor.
     */
    private static final int TRANSPARENT = Color.parseColor("#00000000");
    /**
     * Darkening amount for blendColor. A value of 112 scales each channel by 1 - 112/255, about
     * 0.56.
     */
    public static final int DEFAULT_ALPHA = 112;


    /**
     * The alpha argument darkens statusColor rather than making it see-through, so the color that
     * is set is always opaque.
     */
    public static void setStatusBarColorWithAlpha(Activity activity, final int statusColor, final int alpha) {
        setStatusBarColor(activity, blendColor(statusColor, alpha));
    }

    /**
     * 设置status bar颜色
     *
     * @param activity    需要设置的activity
     * @param statusColor 状态栏颜色值
     */
    public static void setStatusBarColor(final Activity activity, final int statusColor) {
        Window window = activity.getWindow();
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 设置此Flag 内容区到状态栏底部
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 5.0及以上的处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 清除4.4 fullScreen 设置的FLAG
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // 5.0以上可以直接设置StatusBar的颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // This takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
                // FLAG_TRANSLUCENT_STATUS was just cleared. On 5.0+ the translucent flag added
                // above therefore ends up off.
                window.setStatusBarColor(statusColor);

                // 5.0以上机型 直接使用statusbar的做法
                View rootView = contentView.getChildAt(0);
                // The content root is null before a layout is set. Setting fitsSystemWindows to
                // true keeps its content out from under the bar.
                if (rootView != null) {
                    rootView.setFitsSystemWindows(true);
                }
            } else {
                // 4.4的处理
                ViewGroup parent = (ViewGroup) window.getDecorView();
                // A tag that is not true means no placeholder has been added to this decor view
                // yet.
                if (parent.getTag() == null || !(parent.getTag() instanceof Boolean) || !((boolean) parent.getTag())) {
                    // 在android 4.4上 改变statusbar颜色 可以判断statusbar高度 并手动增加高度
                    int statusBarHeight = getStatusBarHeight(activity);
                    // 设置整个content 即将Activity内容向下偏移一个statusBar的高度
                    View rootView = contentView.getChildAt(0);
                    if (rootView != null) {
                        rootView.setFitsSystemWindows(false);
                        // The cast assumes the root's layout params are FrameLayout.LayoutParams.
                        // The margin grows by one bar height each time this branch runs, and the
                        // tag stops it from running twice.
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                        lp.topMargin += statusBarHeight;
                        rootView.setLayoutParams(lp);
                    }
                    // 此View为statusBar占位View
                    View statusBarView = new View(activity);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                    params.gravity = Gravity.TOP;
                    statusBarView.setLayoutParams(params);
                    statusBarView.setBackgroundColor(statusColor);
                    // 添加statusBar占位View到decorView上
                    parent.addView(statusBarView, 0);
                    // Marks the decor view as wrapped. Later calls then take the recolor branch,
                    // and setStatusBarTranslucent can undo the wrap.
                    parent.setTag(true);
                } else {
                    // 已有占位View 只更新颜色
                    View statusBarView = parent.getChildAt(0);
                    // Child 0 is the placeholder added in the branch above.
                    if (statusBarView != null) {
                        statusBarView.setBackgroundColor(statusColor);
                    }
                }
            }
        }
    }

    /**
     * 设置透明的status bar 常用作 全屏效果的时候
     */
    public static void setStatusBarTransparent(Activity activity) {
        // Passes false, so on 5.0+ the bar gets blendColor(TRANSPARENT, DEFAULT_ALPHA). That is
        // opaque black, not TRANSPARENT.
        setStatusBarTranslucent(activity, false);
    }

    /**
     * set status bar translucent
     */
    public static void setStatusBarTranslucent(Activity activity, boolean isTransParent) {
        Window window = activity.getWindow();
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View rootView = contentView.getChildAt(0);
        if (rootView != null) {
            // Content may extend under the status bar in every version branch that follows.
            rootView.setFitsSystemWindows(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 获取状态栏高度
            int statusBarHeight = getStatusBarHeight(activity);

            // 设置此Flag 内容区到状态栏底部
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (isTransParent) {
                    // 如果允许设置全透明状态栏 先清除原有标志 并直接设置颜色
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // Clearing the translucent flag lets the fully transparent color show as set.
                    window.setStatusBarColor(TRANSPARENT);
                } else {
                    // 5.0以上的机型设置StatusBar颜色是在原有颜色的基础上设置一层小透明度
                    window.setStatusBarColor(blendColor(TRANSPARENT, DEFAULT_ALPHA));
                }

                if (rootView != null) {
                    // 5.0及以上 可以直接设置全屏显示
                    ViewCompat.requestApplyInsets(rootView);
                }
            } else {
                // 4.4的处理 有必要的情况下进行一层包装
                ViewGroup parent = (ViewGroup) window.getDecorView();
                // Undoes the 4.4 placeholder only when setStatusBarColor left the tag set to true.
                if (parent.getTag() != null && parent.getTag() instanceof Boolean && (boolean) parent.getTag()) {
                    // 先移除占位View
                    parent.removeView(parent.getChildAt(0));
                    // 再去使rootView向上偏移一个statusBarHeight的距离
                    View rootView2 = contentView.getChildAt(0);
                    if (rootView2 != null) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView2.getLayoutParams();
                        // The margin is reduced only if it holds at least one bar height, so it
                        // never goes negative.
                        if (lp != null && lp.topMargin >= statusBarHeight) {
                            lp.topMargin -= statusBarHeight;
                            rootView2.setLayoutParams(lp);
                        }
                    }
                    // Reset so that a later setStatusBarColor adds the placeholder again.
                    parent.setTag(false);
                }
            }
        }
    }


    /**
     * 获取StatusBar的高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimen status_bar_height by name. An id of 0 leaves the height at
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    /**
     * darken colorValue by alpha and return it as an opaque color
     */
    private static int blendColor(int colorValue, int alpha) {
        // Example: alpha 112 gives f of about 0.5608, so a red channel of 200 becomes (int)(112.16
        // + 0.5) = 112. The input's own alpha is ignored.
        float f = 1 - alpha / 255f;
        int red = (int) ((colorValue >> 16 & 0xFF) * f + 0.5);
        int green = (int) ((colorValue >> 8 & 0xFF) * f + 0.5);
        int blue = (int) ((colorValue & 0xFF) * f + 0.5);
        // Alpha is always 0xFF, so the result is opaque.
        return 0xFF << 24 | (red << 16) | (green << 8) | blue;
    }
}

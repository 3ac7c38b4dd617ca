/*
 * Fades the detail page's title bar and status bar from clear to black as the content scrolls
 * across the cover height, and fades the title's left icon with them.
 */
package com.belvoro.player.activity.moviedetail;

import android.graphics.Color;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.BarUtils;

class ScrollAlphaListener implements NestedScrollView.OnScrollChangeListener {
    final MovieDetailInfoActivity activity;

    ScrollAlphaListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(
            NestedScrollView v,
            int scrollX,
            int scrollY,
            int oldScrollX,
            int oldScrollY) {
        int y;
        y = scrollY;
        // The scroll offset is clamped to 0..coverHeight, so the fade stops at full black once the
        // cover has scrolled past.
        if (y < 0) y = 0;
        else if (y > activity.coverHeight) y = activity.coverHeight;

        int alpha;
        if (y > activity.coverHeight) {
            alpha = 255;
        } else alpha = (int) ((1.0f * y / activity.coverHeight) * 255);
        if (activity.titleView != null) {
            activity.titleView.setBgColor(android.graphics.Color.argb(alpha, 0, 0, 0), -1);
            // The status bar gets the same alpha as the title bar, so the two read as one strip.
            BarUtils.setStatusBarColor(activity.activity, Color.argb(alpha, 0, 0, 0)); //设置状态栏背景色
            activity.titleView.imgLeft.setAlpha(alpha); //设置左侧图标透明度
        }
    }
}

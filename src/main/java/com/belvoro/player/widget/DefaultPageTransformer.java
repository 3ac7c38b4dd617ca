/*
 * Resets scale, alpha and horizontal translation on every page at every position, so a page
 * changed by another transformer returns to normal.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 默认翻页：页面保持原样，清除之前变换留下的缩放与透明度
 */
public class DefaultPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setAlpha(1f);
        page.setTranslationX(0f);
    }
}

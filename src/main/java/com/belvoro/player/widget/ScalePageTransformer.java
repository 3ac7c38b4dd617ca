/*
 * Scales and fades pager pages by their distance from the center: the centered page gets maxScale
 * and full opacity, and pages one page or more away get minScale and minAlpha.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 卡片翻页：中间页原大，两侧页缩小并变淡
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    private final float minScale;
    private final float maxScale;
    private final float minAlpha;

    public ScalePageTransformer(float minScale, float maxScale, float minAlpha) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(View page, float position) {
        // Example: with minScale 0.8, maxScale 1 and minAlpha 0.4, position -0.5 gives offset 0.5,
        // scale 0.9 and alpha 0.7; offset is capped at 1, so farther pages stay at the minimum.
        float offset = Math.min(1f, Math.abs(position));
        float scale = maxScale - (maxScale - minScale) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - minAlpha) * offset);
    }
}

/*
 * Items shrink and fade linearly with their offset from the center, up to one item size away.
 * Example: an offset of 0.5 gives scale 0.925 and alpha 0.8, and any offset of 1 or more stays at
 * 0.85 and 0.6.
 */
package com.belvoro.player.widget;

import android.view.View;

/**
 * 画廊的缩放和透明度: 中间的一项最大最亮, 两边的缩小变暗
 */
public class GalleryItemTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void applyTransform(GalleryLayoutManager galleryLayoutManager, View view, float offset) {
        view.setPivotX(view.getWidth() / 2.0f);
        view.setPivotY(view.getHeight() / 2.0f);
        float scale = 1 - 0.15f * Math.min(1f, Math.abs(offset));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(1 - 0.4f * Math.min(1f, Math.abs(offset)));
    }
}

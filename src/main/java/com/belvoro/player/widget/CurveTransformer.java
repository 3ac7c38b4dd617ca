/*
 * Shrinks each gallery item by its offset from the center, scaling both axes about the middle of
 * the view.
 */
package com.belvoro.player.widget;

import android.view.View;

/**
 * 曲线滚动动画
 *
 */

public class CurveTransformer implements GalleryLayoutManager.ItemTransformer {

    private static final String TAG = "CurveTransformer";

    /**
     * 根据公式不停设置向中心放大动画
     *
     */
    @Override
    public void applyTransform(GalleryLayoutManager galleryLayoutManager, View view, float mOffset) {

        view.setPivotX(view.getWidth() / 2.0f);
        view.setPivotY(view.getHeight() / 2.0f);

        // An offset of 0 gives full size, 1 gives 0.8 and 2 gives 0.6.
        float scale = 1 - 0.2f * Math.abs(mOffset);

        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}

/*
 * Page transformer that shrinks pages toward MIN_SCALE, tilts them by up to MAX_ROTATION degrees
 * and shifts them toward the centre as they move off. Scale and angle are computed once from
 * |position| and applied in two branches that differ only in the rotation sign.
 */
package com.belvoro.player.widget;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

/**
 * 3D深度效果
 */
public class DepthScaleTransformer implements ViewPager.PageTransformer{
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_ROTATION = 30.0F;

    @Override
    public void transformPage(View page, float position) {
        // At position -0.5 the scale is 0.5 + 0.5*0.5 = 0.75, the angle 15 degrees and the shift
        // +0.095 of the width.
        float scaleF = MIN_SCALE + (1.0f - MIN_SCALE) * (1.0f - Math.abs(position));
        float degree = MAX_ROTATION * Math.abs(position);
        if (position <= 0){ //(-Infinity, 0]
            //该页从视图内向左划动
            //左移动到 缩放后中心
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);

            page.setScaleX(scaleF);
            page.setScaleY(scaleF);
            page.setRotationY(degree);
        } else if (position <= 1){ //(0, 1]
            //该页从视图内向右划动(当前页在左，右边的页在右)
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);

            page.setScaleX(scaleF);
            page.setScaleY(scaleF);
            page.setRotationY(-degree);
        }
    }
}

/*
 * Page transformer for ViewPager that enlarges and tilts pages as they slide away from the centre
 * and puts pages fully out of view back to normal scale. transformPage sorts the position into
 * four ranges and hands the page to a left, right or reset helper. Both side helpers scale by up
 * to MAX_SCALE and rotate about the vertical axis by up to MAX_ROTATION, in proportion to the
 * distance, with opposite signs for translation and rotation.
 */
package com.belvoro.player.widget;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

/**
 * 中心缩放 左右 Page Transformer
 */
public class CenterShrinkTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 1.5f;
    private static final float MAX_ROTATION = 30.0F;

    public CenterShrinkTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { //[-Infinity, -1)
            //该页位于视图之外
            resetPage(page, position);
        } else if (position <= 0) { //[-1, 0]
            //该页从视图内向左划动
            transformLeftPage(page, position);
        } else if (position <= 1) { //(0, 1]
            //该页从视图内向右划动(当前页在左，右边的页在右)
            transformRightPage(page, position);
        } else { //(1, +Infinity]
            //该页位于视图之外
            resetPage(page, position);
        }
    }

    private void transformLeftPage(View view, float offset) {
        // Scale grows linearly from 1 at the centre to 1.5 one page away; at offset -0.5 it is
        // 1.25, the rotation 15 degrees and the shift width*0.25*0.05, which is 1.25% of the
        // width.
        float scaleFactor = 1.0f + (MAX_SCALE - 1.0f) * Math.abs(offset);
        float degree = MAX_ROTATION * Math.abs(offset);
        //左移动到 缩放后中心
        view.setTranslationX(view.getWidth() * (scaleFactor - 1f) * 0.05f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setPivotX(view.getWidth() * 0.5f);

        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        view.setRotationY(degree);
    }
    private void transformRightPage(View view, float offset) {
        float scaleFactor = 1.0f + (MAX_SCALE - 1.0f) * Math.abs(offset);
        float degree = MAX_ROTATION * Math.abs(offset);
        //左移动到 缩放后中心
        view.setTranslationX(view.getWidth() * (scaleFactor - 1f) * -0.05f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setPivotX(view.getWidth() * 0.5f);

        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        // The negative angle mirrors the left page's tilt, so the pages on either side turn in
        // opposite directions.
        view.setRotationY(-degree);
    }

    /**
     * Restores translation, pivot and scale for pages beyond one page away, so a page scrolled far
     * off returns at normal size.
     */
    private void resetPage(View view, float position) {
        view.setTranslationX(0);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }

}

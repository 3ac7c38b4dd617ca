/*
 * Page transformer in which the page moving left fades out while held in place, and the page
 * coming in from the right is tilted and pulled toward the centre. transformPage routes positions
 * in [-1, 0] and (0, 1] to the two helpers; pages further out go to resetPage, whose body is
 * empty, so they keep the values they last received.
 */
package com.belvoro.player.widget;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

/**
 * 左侧页面渐隐,右侧页面旋转
 */
public class RightAlphaPageTransformer implements ViewPager.PageTransformer {

    private static final float MAX_ROTATION = 30.0F;

    private static final float MIN_SCALE = 0.5f;

    public RightAlphaPageTransformer() {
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
        // At offset -0.25 alpha is 0.75 and the translation is +0.25 width, which cancels the
        // pager's own scroll so the page stays put while it fades.
        view.setAlpha((1 + offset));
        view.setTranslationX(-view.getWidth() * offset);
    }
    private void transformRightPage(View view, float offset) {
        // At offset 0.5 the page turns -15 degrees and shifts 9.5% of its width.
        float degree = MAX_ROTATION * Math.abs(offset);
        //向左平移
        view.setTranslationX(view.getWidth() * -offset * 0.19f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setRotationY(-degree);
    }

    private void resetPage(View view, float position) {
    }
}

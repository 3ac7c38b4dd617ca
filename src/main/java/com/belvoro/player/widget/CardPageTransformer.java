/*
 * Transforms ViewPager pages by position: the page moving off to the left fades out while held in
 * place, the page coming in from the right turns about its vertical centre line, and pages further
 * away are passed to resetPage.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardPageTransformer implements ViewPager.PageTransformer {

    private static final float MAX_ROTATION = 30f;
    private static final float HALF = 0.5f;

    /**
     * For position in [-1, 0], at -0.25 alpha is 0.75 and translationX is +0.25 of the width,
     * which cancels the scroll so the page fades where it stands.
     */
    private void applyLeftPage(View page, float position) {
        page.setAlpha(1 + position);
        page.setTranslationX(-page.getWidth() * position);
    }

    /**
     * For position in (0, 1], at 0.5 the page turns -15 degrees about its centre and shifts 0.095
     * of its width to the left.
     */
    private void applyRightPage(View page, float position) {
        float rotation = Math.abs(position) * MAX_ROTATION;

        page.setTranslationX(page.getWidth() * (-position) * 0.19f);
        page.setPivotY(page.getHeight() * HALF);
        page.setPivotX(page.getWidth() * HALF);
        page.setRotationY(-rotation);
    }

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            resetPage(view, position);
        } else if (position <= 0) {
            applyLeftPage(view, position);
        } else if (position <= 1) {
            applyRightPage(view, position);
        } else {
            resetPage(view, position);
        }
    }

    /**
     * Pages outside [-1, 1] are left unchanged.
     */
    private void resetPage(View view, float position) {
    }

}

/*
 * Scales, fades and shifts ViewPager pages by their offset from centre, so neighbouring pages look
 * smaller and dimmer beside the current one. Pages more than one page away are hidden at alpha 0
 * and the outer scale. Within range, scale and alpha fall linearly to their minimums, which at the
 * defaults are reached a tenth of a page from centre.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CenterScalePageTransformer implements ViewPager.PageTransformer {
    private float MIN_SCALE = 0.9f;
    private float MIN_ALPHA = 0.5f;
    private float mOuterScale = 0.9f;

    @Override
    public void transformPage(View view, float position) {

        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        if (position < -1) { // [-Infinity,-1)
            // 当前view已经不在活动页面
            view.setAlpha(0);
            view.setScaleX(mOuterScale);
            view.setScaleY(mOuterScale);
            view.setTranslationX(pageWidth / 2);

        } else if (position <= 1) { // [-1，1]
            // Example at defaults: position 0 gives scale 1 and alpha 1; 0.05 gives scale 0.95 and
            // alpha 0.5 + 0.5 × 0.5 = 0.75; anything past 0.1 stays at 0.9 and 0.5.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // The formula divides by 1 - MIN_SCALE, so a minScale passed in is expected to be
            // below 1.
            view.setAlpha(MIN_ALPHA +
                (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // 完全不在是活动页面
            view.setAlpha(0);
            view.setScaleX(mOuterScale);
            view.setScaleY(mOuterScale);
            view.setTranslationX(-pageWidth / 2);
        }
    }

    public CenterScalePageTransformer() {

    }


    /**
     * @param minScale  两边视图scale
     * @param minAlpha  两边视图alpha
     * @param outScale  活动范围之外视图的scale
     */
    public CenterScalePageTransformer(float minScale, float minAlpha, float outScale) {
        MIN_ALPHA = minAlpha;
        this.MIN_SCALE = minScale;
        this.mOuterScale = outScale;
    }
}

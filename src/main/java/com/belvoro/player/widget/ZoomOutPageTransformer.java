/*
 * Page transformer that shrinks and fades pages near the centre down to floors of minScale and
 * minAlpha, with defaults that the three-argument constructor can override. Pages in [-1, 1] get a
 * scale from their distance, a matching alpha and an inward shift. Pages beyond that are hidden at
 * outScale and offset by half a page width.
 */
package com.belvoro.player.widget;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private float minScale = 0.9f;
    private float minAlpha = 0.5f;

    private float outScale = 0.9f;

    public ZoomOutPageTransformer() {
    }

    /**
     * minScale must stay below 1, since the alpha formula divides by 1 - minScale.
     */
    public ZoomOutPageTransformer(float minScale, float minAlpha, float outScale) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
        this.outScale = outScale;
    }

    @Override
    public void transformPage(View view, float position) {

        //页面宽度
        int pageWidth = view.getWidth();
        //页面高度
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);
            view.setScaleX(outScale);
            view.setScaleY(outScale);
            //设置x方向移动距离。不留边距效果
            view.setTranslationX(pageWidth / 2);

        } else if (position <= 1) {//[-1,1]

            //缩放因子。[minScale,1];由总宽度position【-1,1】变化
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            //缩放量
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            //缩放量
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;

            // With the defaults the scale bottoms out at 0.9 once |position| reaches 0.1. For a
            // 1000 by 1000 page at scale 0.9 both margins are 50, so a left page moves 50 - 25 =
            // 25 px right and a right page 25 px left. Alpha runs from minAlpha at minScale to 1
            // at full scale, so scale 0.95 gives 0.5 + 0.5*0.5 = 0.75.
            if (position < 0) {
                view.setTranslationX((horzMargin - vertMargin / 2));
            } else {
                view.setTranslationX((-horzMargin + vertMargin / 2));
            }

            //缩放x
            view.setScaleX(scaleFactor);
            //缩放y
            view.setScaleY(scaleFactor);

            //透明度
            view.setAlpha(minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha));

        } else { // (1, +Infinity]

            //not necessary, but a nice touch
            view.setAlpha(0);
            // Off-screen pages on the right mirror those on the left: transparent, at outScale,
            // shifted by half the width the other way.
            view.setScaleX(outScale);
            view.setScaleY(outScale);
            //设置x方向移动距离。
            view.setTranslationX(pageWidth / -2);
        }
    }
}

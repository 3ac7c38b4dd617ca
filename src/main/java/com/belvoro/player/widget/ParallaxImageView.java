/*
 * An ImageView forced to CENTER_CROP that, while animating, slides an image wider than the view
 * left and right by translating the canvas before the normal draw. startAnimation and
 * stopAnimation toggle the animating flag. Each draw during animation advances a phase by speed
 * and posts another frame, so the motion continues until stopped.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class ParallaxImageView extends ImageView {

    private boolean parallaxEnabled = true;
    /**
     * Phase fed to sin(offset·π). It only grows, but because sine is periodic the image swings
     * back and forth; at 0.001 per frame, one full cycle takes 2000 frames.
     */
    private float offset = 0;
    private float speed = 0.001f;
    private boolean animating = false;

    public ParallaxImageView(Context context) {
        super(context);
        initParallax(context, null);
    }

    public ParallaxImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initParallax(context, attrs);
    }

    public ParallaxImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParallax(context, attrs);
    }

    private void initParallax(Context context, AttributeSet attrs) {
        super.setScaleType(ScaleType.CENTER_CROP);
    }

    public void stopAnimation() {
        if (animating) {
            animating = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (parallaxEnabled && getDrawable() != null) {
            int intrinsicDrawableWidth = getDrawable().getIntrinsicWidth();
            int intrinsicDrawableHeight = getDrawable().getIntrinsicHeight();
            if (intrinsicDrawableWidth > 0 && intrinsicDrawableHeight > 0) {
                float width = getWidth() - getPaddingLeft() - getPaddingRight();
                float height = getHeight() - getPaddingTop() - getPaddingBottom();

                // MAGIC! We rely on the fact that android uses center crop for img with parallax enabled!
                if (intrinsicDrawableWidth * height > intrinsicDrawableHeight * width) {
                    float heightScale = height / intrinsicDrawableHeight;
                    float scaledDrawableWidth = intrinsicDrawableWidth * heightScale;
                    float offset = (scaledDrawableWidth - width) / 2;
                    // The shift stays within plus or minus the cut-off half-width. An image scaled
                    // to 1200px inside a 1000px view gives a local offset of 100, so dx runs
                    // between -100 and 100.
                    float dx = offset * (float) Math.sin(this.offset * Math.PI);
                    canvas.translate(dx, 0);
                    // When stopped, the phase keeps its last value, so the image stays at its
                    // current shift rather than snapping back to centre.
                    if (animating) {
                        this.offset += speed;
                        postInvalidateOnAnimation();
                    }
                }
                super.onDraw(canvas);
            } else {
                super.onDraw(canvas);
            }
        } else {
            super.onDraw(canvas);
        }
    }

    public void startAnimation() {
        // 如果启动了视差效果
        if (!parallaxEnabled) {
            return;
        }
        if (!animating) {
            animating = true;
            postInvalidateOnAnimation();
        }
    }
}

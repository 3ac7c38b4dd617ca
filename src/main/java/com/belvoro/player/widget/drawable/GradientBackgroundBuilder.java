/*
 * Holds the shadow settings that InsetBackgroundDrawable reads: color, shape (SHAPE_RECT by
 * default), corner radius and shadow width, with the two dp setters converted to pixels when they
 * are called.
 */
package com.belvoro.player.widget.drawable;

import android.content.res.Resources;

/**
 * 阴影背景的参数: 阴影颜色、形状、圆角和阴影宽度(dp)
 */
public class GradientBackgroundBuilder {
    public static final int SHAPE_RECT = 1;
    public static final int SHAPE_ROUND_RECT = 2;

    int color;
    int shape = SHAPE_RECT;
    float radius;
    float offset;

    public GradientBackgroundBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public GradientBackgroundBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public GradientBackgroundBuilder setRadius(int radiusDp) {
        this.radius = dpToPx(radiusDp);
        return this;
    }

    public GradientBackgroundBuilder setOffset(int offsetDp) {
        this.offset = dpToPx(offsetDp);
        return this;
    }

    private static float dpToPx(int dp) {
        // Uses the system display density, so 8 dp at density 2.75 gives 22 px; the result stays a
        // float and is not rounded.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

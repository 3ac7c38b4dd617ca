/*
 * Background drawable that insets its rectangle by the shadow width on every side and draws it
 * twice: first with a paint that carries a shadow layer in the shadow color, then a plain fill in
 * the background color on top. The rectangle gets rounded corners when the shape is
 * SHAPE_ROUND_RECT.
 */
package com.belvoro.player.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 带阴影的背景: 四周留出阴影宽度, 里面按背景色填充, 阴影可按 dx/dy 偏移
 */
public class InsetBackgroundDrawable extends Drawable {
    private final GradientBackgroundBuilder shadow;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public InsetBackgroundDrawable(GradientBackgroundBuilder shadow, int bgColor, int dx, int dy) {
        this.shadow = shadow;
        shadowPaint.setColor(bgColor);
        // The shadow width also serves as the blur radius, and dx and dy shift the shadow.
        shadowPaint.setShadowLayer(shadow.offset, dx, dy, shadow.color);
        bgPaint.setColor(bgColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: bounds 0,0,200,100 with an offset of 10 px give the rect 10,10,190,90, leaving
        // the border for the shadow.
        rect.set(bounds.left + shadow.offset, bounds.top + shadow.offset,
                bounds.right - shadow.offset, bounds.bottom - shadow.offset);
    }

    @Override
    public void draw(Canvas canvas) {
        if (shadow.shape == GradientBackgroundBuilder.SHAPE_ROUND_RECT) {
            canvas.drawRoundRect(rect, shadow.radius, shadow.radius, shadowPaint);
            canvas.drawRoundRect(rect, shadow.radius, shadow.radius, bgPaint);
        } else {
            canvas.drawRect(rect, shadowPaint);
            canvas.drawRect(rect, bgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter is set only on the fill paint, not on the shadow paint.
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Draws three equal circles in a row, centred in the view, at a minimum height of 60 dp. Their
 * colour can be changed through setAnimatingColor.
 */
package com.belvoro.player.widget.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * 加载更多的底部视图: three balls in a row, in the animating colour.
 */
public class BallPulseFooter extends View implements RefreshFooter {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;

    public BallPulseFooter(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        // spacing is the gap between neighbouring circle edges, not between centres.
        spacing = 6 * density;
        paint.setColor(0xffeeeeee);
        setMinimumHeight((int) (60 * density));
    }

    /**
     * Redraws right away and returns this, so it can be chained while the view is set up.
     */
    public BallPulseFooter setAnimatingColor(int color) {
        paint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The step is one diameter plus the gap. At density 2 the radius is 8 and the spacing 12,
        // so the step is 28 px and the first centre is 28 px left of the middle.
        float step = radius * 2 + spacing;
        float x = getWidth() / 2f - step;
        float y = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(x + step * i, y, radius, paint);
        }
    }
}

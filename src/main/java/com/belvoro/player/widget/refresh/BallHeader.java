/*
 * Draws three circles in a row, centred in the view, each larger than the one before, at a minimum
 * height of 80 dp.
 */
package com.belvoro.player.widget.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 下拉刷新的头部视图: three balls of growing size, in the app's accent colour.
 */
public class BallHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public BallHeader(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        paint.setColor(0xff26e4bf);
        setMinimumHeight((int) (80 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres are 4 radii apart, and the first sits one step left of centre, so the middle
        // circle is centred.
        float step = radius * 4;
        float x = getWidth() / 2f - step;
        float y = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            // Radii are 0.6, 0.8 and 1.0 of radius; at density 3 they are 7.2, 9.6 and 12 px.
            canvas.drawCircle(x + step * i, y, radius * (0.6f + 0.2f * i), paint);
        }
    }
}

/*
 * Draws a ring progress bar. A faint full ring is drawn first, then an arc running clockwise from
 * the top for the progress fraction, then the whole percentage as text in the middle.
 */
package com.belvoro.player.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 圆环进度条，中间显示百分比数字
 */
public class RoundProgressBarWidthNumber extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // The stroke is 2 dp; at density 3 that is 6 px.
        strokeWidth = 2 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by half the stroke, so the ring stays within the square of the smaller
        // side.
        float half = strokeWidth / 2;
        oval.set(half, half, size - half, size - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(oval, 0, 360, false, paint);
        // A max of zero or less falls back to 100, so the division below never divides by zero.
        int max = getMax() <= 0 ? 100 : getMax();
        paint.setColor(0xFF1C9E85);
        // -90 degrees is the top of the ring; progress 25 of 100 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * getProgress() / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        // Integer division drops the fraction: 33 of 200 gives 3300 / 200 = 16, shown as "16%".
        String text = getProgress() * 100 / max + "%";
        // Shifting the baseline by half of descent plus ascent centres the text vertically on the
        // ring.
        canvas.drawText(text, size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}

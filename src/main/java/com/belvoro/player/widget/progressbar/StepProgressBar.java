/*
 * Standard horizontal progress bar with white vertical dividers drawn over it, splitting the
 * padded width into stepCount equal parts.
 */
package com.belvoro.player.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 分段进度条：在进度条上按 stepCount 画出分隔线
 */
public class StepProgressBar extends ProgressBar {

    private int stepCount;
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepProgressBar(Context context) {
        this(context, null);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        dividerPaint.setColor(0xFFFFFFFF);
        dividerPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The bar is drawn first, so the dividers lie on top of it.
        super.onDraw(canvas);
        // A step count below 2 draws no dividers.
        if (stepCount > 1) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            for (int i = 1; i < stepCount; i++) {
                // With a width of 300 and stepCount 3, dividers fall at 100 and 200, offset by the
                // left padding.
                float x = getPaddingLeft() + width * i / stepCount;
                canvas.drawLine(x, getPaddingTop(), x, getHeight() - getPaddingBottom(), dividerPaint);
            }
        }
    }
}

/*
 * When the aspectRatio attribute is positive, the frame replaces the incoming height spec with an
 * exact height of width times the ratio before measuring its children. With the default of 0 it
 * measures like a plain FrameLayout.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belvoro.player.R;

/**
 * 按宽高比（高/宽）确定高度的 FrameLayout
 */
public class AspectRatioFrame extends FrameLayout {

    private float aspectRatio;

    public AspectRatioFrame(Context context) {
        this(context, null);
    }

    public AspectRatioFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioView);
        aspectRatio = a.getFloat(R.styleable.AspectRatioView_aspectRatio, 0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The width comes from the spec size, which is the available width, not a measured
            // one. Example: width 1080 and ratio 0.5625 give 607.5, which the cast truncates to an
            // EXACTLY height of 607.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * aspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

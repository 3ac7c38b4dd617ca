/*
 * Unlike the frame version, the view measures normally first and then overwrites only the height,
 * using the width it actually measured. A ratio of 0, the default, keeps the normal measurement.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.belvoro.player.R;

/**
 * 按宽高比（高/宽）确定高度的 ImageView
 */
public class AspectRatioImageView extends AppCompatImageView {

    private float aspectRatio;

    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioView);
        aspectRatio = a.getFloat(R.styleable.AspectRatioView_aspectRatio, 0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            // Example: measured width 300 and ratio 1.5 give a height of 450, whatever height the
            // drawable asked for.
            setMeasuredDimension(width, (int) (width * aspectRatio));
        }
    }
}

/*
 * AppCompatRatingBar subclass that passes each of the three standard view constructors straight to
 * the superclass and adds no behavior of its own.
 */
package com.belvoro.player.widget.skinadapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class RatingBarSkinAdapter extends AppCompatRatingBar {
    public RatingBarSkinAdapter(Context context) {
        super(context);
    }

    public RatingBarSkinAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBarSkinAdapter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

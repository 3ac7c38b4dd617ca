/*
 * A ViewPager that swallows an IllegalArgumentException thrown while deciding whether to intercept
 * a touch, for example during multi-finger gestures.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片浏览 ViewPager：缩放手势中多指事件可能抛出 IllegalArgumentException，这里忽略
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves this event to the children, and the pager goes on handling
            // later events as usual.
            return false;
        }
    }
}

/*
 * A scroll counts as handled only when it moves more horizontally than vertically.
 */
package com.belvoro.player.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 只有水平方向的滑动才算主动拖动
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final InsightNavLayout layout;

    GestureListener(InsightNavLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Example: distanceX 12 and distanceY 5 return true. Equal distances return false.
        return Math.abs(distanceX) > Math.abs(distanceY);
    }
}

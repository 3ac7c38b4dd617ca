/*
 * A ViewDragHelper callback for InsightNavLayout that only captures contentView, clamps its
 * horizontal movement, and stores the shift in layout.offset before requesting a layout. On
 * release it compares the offset with half of each side width to pick a listener call, then always
 * settles the content back to the left padding.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * 左右拖动内容：松手时拖过一半侧边宽度即触发，内容回到原位
 */
class DragCallback extends ViewDragHelper.Callback {
    final InsightNavLayout layout;

    DragCallback(InsightNavLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == layout.contentView;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // A positive range lets ViewDragHelper capture horizontal drags. It is 0 when both side
        // widths are 0.
        return layout.leftWidth + layout.rightWidth;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // The content may move right by the left view's width and left by the right view's width.
        int start = layout.getPaddingLeft();
        // Example: with paddingLeft 0, leftWidth 200 and rightWidth 300, left is clamped to the
        // range -300 to 200.
        return Math.max(start - layout.rightWidth, Math.min(left, start + layout.leftWidth));
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        //不允许垂直移动
        return child.getTop();
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // The side views follow the content through offset in onLayout.
        layout.offset = left - layout.getPaddingLeft();
        layout.requestLayout();
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        if (layout.dragListener != null) {
            // Example: with rightWidth 300, an offset of -150 or less calls onDragStart. With
            // leftWidth 200, an offset of 100 or more calls onDragEnd. The right side is checked
            // first, so at most one call fires.
            if (layout.rightWidth > 0 && layout.offset <= -layout.rightWidth / 2) {
                layout.dragListener.onDragStart();
            } else if (layout.leftWidth > 0 && layout.offset >= layout.leftWidth / 2) {
                layout.dragListener.onDragEnd();
            }
        }
        // The content returns to the left padding whichever callback fired, and invalidate
        // triggers the redraw for the settling.
        layout.dragHelper.settleCapturedViewAt(layout.getPaddingLeft(), releasedChild.getTop());
        layout.invalidate();
    }
}

/*
 * Drives horizontal drags of a MovieHomeListHorizontalLayout's recyclerView through
 * ViewDragHelper. The left edge stays between minMargin + 100 and recyclerBounds[0], and the top
 * stays fixed at recyclerBounds[1]. Every position change turns the left edge into a 0 to 1 scale
 * stored on the layout, which resizes the recycler margin and name width before a relayout. On
 * release the list snaps to one of the two ends.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

class HorizontalDragCallback extends ViewDragHelper.Callback {
    final MovieHomeListHorizontalLayout layout;

    HorizontalDragCallback(MovieHomeListHorizontalLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // The list can be grabbed only when it cannot scroll further toward its start, so a list
        // that is scrolled in keeps its own scrolling instead of being dragged.
        return child == layout.recyclerView && !layout.recyclerView.canScrollHorizontally(-1);
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return layout.getMeasuredWidth() - child.getMeasuredWidth();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return layout.getMeasuredHeight() - child.getMeasuredHeight();
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        if (left < 100 + layout.minMargin) {
            return 100 + layout.minMargin;
        } else if (left > layout.recyclerBounds[0]) {
            return layout.recyclerBounds[0];
        } else {
            return left;
        }
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        //不允许垂直移动
        return layout.recyclerBounds[1];
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // Example with minMargin 20, recyclerBounds[0] 600 and left 400: moved = 280, xrange =
        // 480, ratio ≈ 0.58. A release with xvel >= 0 then settles at 600.
        float moved = releasedChild.getLeft() - 100 - layout.minMargin;
        float xrange = layout.recyclerBounds[0] - 100 - layout.minMargin;
        float xexceed = moved / xrange;
        boolean settleRight = xvel >= 0 && xexceed > 0.5f;
        int finalLeft = settleRight ? layout.recyclerBounds[0] : layout.minMargin + 100;
        layout.dragHelper.settleCapturedViewAt(finalLeft, layout.recyclerView.getTop());
        layout.invalidate();
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // scale is 0 at the left clamp and 1 at recyclerBounds[0]; with minMargin 20 and
        // recyclerBounds[0] 600, a left of 360 gives 240 / 480 = 0.5.
        layout.scale = (changedView.getLeft() - 100 - layout.minMargin) * 1f / ((layout.recyclerBounds[0] - 100 - layout.minMargin));
        layout.adjustRecyclerMargin(layout.scale);
        layout.adjustNameWidth(layout.scale);
        layout.requestLayout();
    }
}

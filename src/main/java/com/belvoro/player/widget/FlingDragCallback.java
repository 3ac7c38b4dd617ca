/*
 * Lets a ViewDragHelper drag the container of a MovieItemFlingView only vertically, between -150
 * and containerBounds[1]. On release the container always settles back to containerBounds[1]. If
 * the drag reached the -150 ceiling, FlingSettleRunnable calls the view's drag listener 200 ms
 * later, after the settle has started.
 */
package com.belvoro.player.widget;

import android.view.View;

/**拖动监听
 */
class FlingDragCallback extends androidx.customview.widget.ViewDragHelper.Callback {
    final MovieItemFlingView view;
    //是否达到销毁标准
    boolean shouldClose = false;

    FlingDragCallback(MovieItemFlingView view) {
        this.view = view;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == view.container;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return view.getMeasuredWidth() - child.getMeasuredWidth();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return view.getMeasuredHeight() - child.getMeasuredHeight();
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        //不允许水平移动
        return child.getLeft();
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Reaching -150 or above latches shouldClose. The branch above containerBounds[1] leaves
        // the flag as it was, so only a move back between the two bounds clears it.
        if (top <= -150) {
            shouldClose = true;
            return -150;
        } else if (top > view.containerBounds[1]) {
            return view.containerBounds[1];
        } else {
            shouldClose = false;
            return top;
        }

    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        view.dragHelper.settleCapturedViewAt(releasedChild.getLeft(), view.containerBounds[1]);
        view.invalidate();
        if (shouldClose) {
            releasedChild.postDelayed(new FlingSettleRunnable(this), 200);
        }
    }

}

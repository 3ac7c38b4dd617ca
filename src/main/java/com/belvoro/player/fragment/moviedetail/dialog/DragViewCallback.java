package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.customview.widget.ViewDragHelper;

import com.blankj.utilcode.util.LogUtils;

class DragViewCallback extends ViewDragHelper.Callback {
  final DetailBottomBaseDialog.ViewForDrag drag;

  DragViewCallback(DetailBottomBaseDialog.ViewForDrag dragView) {
    drag = dragView;
  }

  // Released: settle at the bottom and dismiss when moving down past half the height, else back to top
  @Override
  public void onViewReleased(@NonNull View view, float xVelocity, float yVelocity) {
    LogUtils.d(Integer.valueOf(view.getTop()), Integer.valueOf(drag.getHeight()), Float.valueOf(yVelocity));
    // Example: top 300 in a 500 px view gives 0.6, past half. A zero height yields NaN or
    // infinity.
    float fraction = ((view.getTop() * 1.0F) / drag.getHeight());
    drag.dragHelper.settleCapturedViewAt(view.getLeft(), (yVelocity >= 0.0F && fraction > 0.5F ? drag.getHeight() : 0));
    drag.invalidate();
    // Zero velocity counts as downward, so a still release past half also dismisses.
    if (yVelocity >= 0.0F && fraction > 0.5F) {
      // Dismissal fires 200 ms later, not at release.
      view.postDelayed(new DismissRunnable(this), 200);
    }
  }

  // Only the first child can be dragged
  @Override
  public boolean tryCaptureView(@NonNull View view, int pointerId) {
    return view == drag.getChildAt(0);
  }

  // Vertical drag range
  @Override
  public int getViewVerticalDragRange(@NonNull View view) {
    return view.getMeasuredHeight();
  }

  // Vertical position, never above the top
  @Override
  public int clampViewPositionVertical(@NonNull View view, int top, int dy) {
    if (top < 0) {
      top = 0;
    }
    return top;
  }
}

package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
  final DetailBottomBaseDialog.ViewForDrag drag;

  DragGestureListener(DetailBottomBaseDialog.ViewForDrag dragView) {
    drag = dragView;
  }

  @Override
  public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
    // Handled only when vertical movement exceeds the horizontal; horizontal-dominant scrolls
    // return false.
    return (Math.abs(distanceY) > Math.abs(distanceX));
  }
}

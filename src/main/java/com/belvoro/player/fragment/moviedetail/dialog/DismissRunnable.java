/*
 * Posted with a delay after a drag settles toward the bottom; when run it calls the drag view's
 * callback onDragDismiss if a callback is set.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

class DismissRunnable implements Runnable {
  final DragViewCallback listener;

  DismissRunnable(DragViewCallback dragViewCallback) {
    listener = dragViewCallback;
  }

  @Override
  public void run() {
    if (listener.drag.callback != null) {
      listener.drag.callback.onDragDismiss();
    }
  }
}

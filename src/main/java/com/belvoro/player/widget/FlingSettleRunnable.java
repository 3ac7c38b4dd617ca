/*
 * Delayed step posted after a closing drag; it calls the view's dragListener.onDragStart when a
 * listener is set.
 */
package com.belvoro.player.widget;

class FlingSettleRunnable implements Runnable {
    final FlingDragCallback owner;

    FlingSettleRunnable(FlingDragCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.view.dragListener != null) {
            owner.view.dragListener.onDragStart();
        }
    }
}

/*
 * Reapplies the adapter's current selection once the list has stopped scrolling. State 0 is
 * RecyclerView's idle state, and any other state does nothing.
 */
package com.belvoro.player.fragment;

class ScrollIdleRunnable implements Runnable {

    final InsightFragment fragment;

    ScrollIdleRunnable(InsightFragment insightFragment) {
        this.fragment = insightFragment;
    }

    @Override
    public void run() {
        if (fragment.recyclerView.getScrollState() == 0) {
            fragment.adapter.setSelectedPosition(fragment.adapter.getSelectedPosition());
        }
    }
}

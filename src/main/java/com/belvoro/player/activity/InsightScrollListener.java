/*
 * Drives playback and paging for InsightActivity's video list from RecyclerView scroll events.
 * onScrolled records the direction of the latest scroll step. Each return to idle picks the item
 * to play. Then, if the list was last moving down and its final item is visible, it either
 * requests another page or has the adapter loop on. scheduleGuide runs after every settle on a
 * non-empty list.
 */
package com.belvoro.player.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When scrolling stops, plays the item that fills most of the page and loads the next page at the
 * end of the list.
 */
class InsightScrollListener extends RecyclerView.OnScrollListener {
    final InsightActivity activity;
    /**
     * Only the sign of the last dy counts, so a final upward step clears it even after a long
     * downward scroll.
     */
    boolean scrolledDown = false;
    /**
     * Reused on every settle. When no first view is found, it keeps the values from the previous
     * settle.
     */
    Rect visibleRect = new Rect();

    InsightScrollListener(InsightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        scrolledDown = dy > 0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only settled scrolls on a non-empty list are handled. This early return also skips
        // scheduleGuide.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || activity.adapter.getItemCount() <= 0) {
            return;
        }
        int first = activity.layoutManager.findFirstVisibleItemPosition();
        View view = activity.layoutManager.findViewByPosition(first);
        if (view != null) {
            // The rect is in the item's own coordinates: top is how much is cut off above, and
            // height is how much still shows. A 1000 px item with 600 px cut off has top 600 and
            // height 400, and since 600 > 200, the next item plays.
            view.getLocalVisibleRect(visibleRect);
        }
        //上方不可见部分超过一半时播放下一个
        int position = visibleRect.top > visibleRect.height() / 2 ? first + 1 : first;
        // first + 1 can pass the last item, and first is -1 when nothing is laid out. Either way
        // the position is skipped.
        if (position >= 0 && position < activity.adapter.getItemCount()) {
            activity.adapter.setPosition(position);
            activity.adapter.playVideo(position);
        }
        // Paging is considered only after a downward scroll that ends with the last item visible.
        if (scrolledDown && activity.layoutManager.findLastVisibleItemPosition() == activity.layoutManager.getItemCount() - 1) {
            // When isLoading is true, increment is not called and no second request goes out. When
            // needsInitialLoad is false, or increment returns false, the adapter loops on instead.
            if (activity.needsInitialLoad && (activity.isLoading || activity.pageInfo.increment())) {
                if (!activity.isLoading) {
                    activity.loadListPage(activity.pageInfo.getCur());
                }
            } else {
                activity.adapter.loopNext();
            }
        }
        activity.scheduleGuide();
    }
}

package com.belvoro.player.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks scroll direction. When scrolling stops, it picks the current item and loads the next page
 * at the end of the list.
 */
class InsightScrollListener extends RecyclerView.OnScrollListener {
    final InsightFragment fragment;

    boolean scrolledDown = false;
    /**
     * visible part of the first visible item, filled by {@link View#getLocalVisibleRect(Rect)}
     */
    Rect visibleRect = new Rect();

    int firstVisiblePosition;

    InsightScrollListener(InsightFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only the last onScrolled dy counts, so a final upward move clears the flag.
        scrolledDown = dy > 0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // This runs only when scrolling settles, not on every scroll frame.
            firstVisiblePosition = fragment.layoutManager.findFirstVisibleItemPosition();

            View view = fragment.layoutManager.findViewByPosition(firstVisiblePosition);
            // If the view is missing, visibleRect keeps its values from the previous idle.
            if (view != null) {
                view.getLocalVisibleRect(visibleRect);
            }

            //上方不可见部分高度占view高度的一半以上，+1
            if (visibleRect.top > (view != null ? view.getHeight() : visibleRect.bottom) / 2) {
                // For a 600px item with visible top T, the next item is
                // chosen once T > 600/2, that is, once T exceeds 300.
                fragment.adapter.setSelectedPosition(firstVisiblePosition + 1);
            } else {
                fragment.adapter.setSelectedPosition(firstVisiblePosition);
            }

            // scrolled down to the last item: load the next page, or with no more pages loop the list again
            if (scrolledDown) {
                // An empty list never triggers paging.
                if (fragment.layoutManager.getItemCount() > 0) {
                    int last = fragment.layoutManager.findLastVisibleItemPosition();
                    if (last == fragment.layoutManager.getItemCount() - 1) {
                        // Without initialFetch, reaching the end loops the list at once.
                        if (fragment.initialFetch) {
                            // When increment returns false there are no pages left, so the list
                            // loops once more.
                            // A request already in flight prevents a second one.
                            if (!fragment.loading) {
                                if (fragment.pageInfo.increment()) {
                                    fragment.requestPage(fragment.pageInfo.getCur());
                                } else {
                                    fragment.adapter.loopNext();
                                }
                            }
                        } else {
                            fragment.adapter.loopNext();
                        }
                    }
                }
            }

            // Runs on every settle, whether or not a page was requested.
            fragment.scheduleScrollRestore();
        }
    }

}

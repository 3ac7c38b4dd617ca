/*
 * Hides the soft keyboard when the user starts dragging the collection list. This keeps the
 * keyboard out of the way while the list moves under a finger.
 */
package com.belvoro.player.activity.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.utils.ViewUtils;

/**
 * 列表开始拖动时收起键盘
 */
class ScrollListener extends RecyclerView.OnScrollListener {
    final CollectListActivity activity;

    ScrollListener(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only SCROLL_STATE_DRAGGING counts. Flings and programmatic scrolls do not hide the
        // keyboard, and each touch drag triggers it once.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ViewUtils.hideKeyboard(activity);
        }
    }
}

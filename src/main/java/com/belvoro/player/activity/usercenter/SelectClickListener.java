/*
 * A toggle for selecting all rows in the collection list. It asks the adapter whether every row is
 * selected, clears the selection if so, and otherwise selects all.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 全选, 已全选时点击反选
 */
class SelectClickListener implements View.OnClickListener {
    final CollectListActivity activity;

    SelectClickListener(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the list is fully selected, a tap clears it. Any partial selection, including none,
        // becomes a full selection.
        if (activity.movieAdapter.isAllSelected()) {
            activity.movieAdapter.deselectAll();
        } else {
            activity.movieAdapter.selectAll();
        }
    }
}

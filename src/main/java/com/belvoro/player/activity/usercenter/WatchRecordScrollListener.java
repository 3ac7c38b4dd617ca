package com.belvoro.player.activity.usercenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.utils.DensityUtils;

/**
 * Lifts the filter row above the list once the list has scrolled away from its top.
 */
class WatchRecordScrollListener extends RecyclerView.OnScrollListener {
    final WatchRecordActivity activity;

    WatchRecordScrollListener(WatchRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        boolean atTop = !recyclerView.canScrollVertically(-1);
        activity.llTopFilter.setElevation(atTop ? 0 : DensityUtils.dp2px(activity, 4));
    }
}

package com.belvoro.player.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.utils.DensityUtils;

/**
 * Lifts the title bar above the grid once the grid has scrolled away from its top.
 */
class MovieCategoryScrollListener extends RecyclerView.OnScrollListener {
    final MovieCategoryActivity activity;

    MovieCategoryScrollListener(MovieCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        boolean atTop = !recyclerView.canScrollVertically(-1);
        activity.titleView.setElevation(atTop ? 0 : DensityUtils.dp2px(activity, 4));
    }
}

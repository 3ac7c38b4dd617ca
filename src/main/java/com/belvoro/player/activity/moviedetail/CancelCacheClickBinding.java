package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife debounced binding that forwards the click to onViewClicked. The binding field is not
 * read here.
 */
class CancelCacheClickBinding extends DebouncingOnClickListener {
    final MovieCreateCacheActivity_ViewBinding binding;
    final MovieCreateCacheActivity activity;

    CancelCacheClickBinding(MovieCreateCacheActivity_ViewBinding binding, MovieCreateCacheActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}

/*
 * Debounced click handler for the filters tip text that calls onTxtTipClicked on the filters
 * activity. DebouncingOnClickListener drops clicks arriving in quick succession.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieFiltersTipClickListener extends DebouncingOnClickListener {
    final MovieFiltersActivity_ViewBinding binding;
    final MovieFiltersActivity activity;

    MovieFiltersTipClickListener(MovieFiltersActivity_ViewBinding binding, MovieFiltersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTxtTipClicked();
    }
}

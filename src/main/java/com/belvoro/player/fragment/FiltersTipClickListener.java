/*
 * Debounced click handler that forwards the tip click to MovieFiltersFragment.onTxtTipClicked.
 * Repeated clicks are filtered by ButterKnife's DebouncingOnClickListener before doClick runs.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FiltersTipClickListener extends DebouncingOnClickListener {
    final MovieFiltersFragment_ViewBinding binding;
    final MovieFiltersFragment fragment;

    FiltersTipClickListener(MovieFiltersFragment_ViewBinding binding, MovieFiltersFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onTxtTipClicked();
    }
}

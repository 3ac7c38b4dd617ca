/*
 * Debounced click binding that passes taps on the fake search row, together with the clicked view,
 * to MovieFiltersFragment.onRlFakeSearchClicked.
 */
package com.belvoro.player.fragment;

class FakeSearchClickListener extends butterknife.internal.DebouncingOnClickListener {
    final com.belvoro.player.fragment.MovieFiltersFragment_ViewBinding binding;
    final com.belvoro.player.fragment.MovieFiltersFragment target;

    FakeSearchClickListener(final com.belvoro.player.fragment.MovieFiltersFragment_ViewBinding binding, final com.belvoro.player.fragment.MovieFiltersFragment fragment) {
        this.binding = binding;
        this.target = fragment;
    }

    @Override
    public void doClick(android.view.View view) {
        this.target.onRlFakeSearchClicked(view);
    }
}

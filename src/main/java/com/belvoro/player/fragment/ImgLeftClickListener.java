/*
 * Debounced click binding that passes taps on the left image to
 * MovieFiltersFragment.onImgLeftClicked, which takes no view.
 */
package com.belvoro.player.fragment;

class ImgLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
    final com.belvoro.player.fragment.MovieFiltersFragment_ViewBinding binding;
    final com.belvoro.player.fragment.MovieFiltersFragment target;

    ImgLeftClickListener(final com.belvoro.player.fragment.MovieFiltersFragment_ViewBinding binding, final com.belvoro.player.fragment.MovieFiltersFragment fragment) {
        this.binding = binding;
        this.target = fragment;
    }

    @Override
    public void doClick(android.view.View view) {
        this.target.onImgLeftClicked();
    }
}

/*
 * Debounced click handler that passes the clicked view to the fragment's onImgSearchClick.
 * DebouncingOnClickListener ignores repeat clicks delivered before it has re-enabled itself.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieHomeSearchClickListener extends DebouncingOnClickListener {
    final MovieHomeFragment_ViewBinding binding;
    final MovieHomeFragment fragment;
    MovieHomeSearchClickListener(MovieHomeFragment_ViewBinding binding, MovieHomeFragment fragment) {this.binding = binding; this.fragment = fragment;}
    @Override
    public void doClick(View view) {
        fragment.onImgSearchClick(view);
    }
}

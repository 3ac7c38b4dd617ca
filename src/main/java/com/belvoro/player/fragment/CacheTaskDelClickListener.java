/*
 * Debounced click handler that forwards a tap to the fragment's onTxtDelClicked. Butter Knife's
 * DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself after a
 * previous click.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CacheTaskDelClickListener extends DebouncingOnClickListener {
    final CacheTaskFragment_ViewBinding binding;
    final CacheTaskFragment fragment;
    CacheTaskDelClickListener(CacheTaskFragment_ViewBinding binding, CacheTaskFragment fragment) {this.binding = binding; this.fragment = fragment;}
    @Override
    public void doClick(View view) {
        fragment.onTxtDelClicked();
    }
}

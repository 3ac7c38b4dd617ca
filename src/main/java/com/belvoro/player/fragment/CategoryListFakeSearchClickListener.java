/*
 * Debounced click handler that forwards taps on the placeholder search bar to the category
 * fragment, passing along the clicked view.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryListFakeSearchClickListener extends DebouncingOnClickListener {
    final CategoryListSetFragment_ViewBinding binding;
    final CategoryListSetFragment fragment;

    CategoryListFakeSearchClickListener(CategoryListSetFragment_ViewBinding binding, CategoryListSetFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The view is passed through so the fragment can tell which view was tapped.
        fragment.onRlFakeSearchClicked(v);
    }
}

/*
 * Debounced click handler that forwards taps on the filter image to the category fragment, which
 * opens its filter options.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryListImgFilterClickListener extends DebouncingOnClickListener {
    final CategoryListSetFragment_ViewBinding binding;
    final CategoryListSetFragment fragment;

    CategoryListImgFilterClickListener(CategoryListSetFragment_ViewBinding binding, CategoryListSetFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onImgFiltersClicked();
    }
}

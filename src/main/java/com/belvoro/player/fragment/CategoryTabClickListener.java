/*
 * Switches the category fragment's ViewPager to the tapped tab without a page animation; the index
 * is fixed when the title view is built.
 */
package com.belvoro.player.fragment;

import android.view.View;

class CategoryTabClickListener implements View.OnClickListener {
    final CategoryTabAdapter tabAdapter;
    final int index;

    CategoryTabClickListener(CategoryTabAdapter categoryTabAdapter, int i) {
        this.tabAdapter = categoryTabAdapter;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        tabAdapter.categoryListSetFragment.viewPager.setCurrentItem(index, false);
    }
}

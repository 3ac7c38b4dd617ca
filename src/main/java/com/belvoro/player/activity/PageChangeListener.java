/*
 * Keeps the page counter in PhotosBrowseActivity current, showing the zero-based position
 * one-based: position 0 of 5 photos reads 1/5.
 */
package com.belvoro.player.activity;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final PhotosBrowseActivity activity;

    PageChangeListener(PhotosBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.txtIndex.setText((position + 1) + "/" + activity.photoUrls.size());
    }
}

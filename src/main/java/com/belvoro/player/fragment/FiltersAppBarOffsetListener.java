/*
 * Shows the filter fragment's tip text only when the app bar is fully collapsed, and hides it
 * otherwise. It tracks the current state to avoid repeated visibility changes.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

class FiltersAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final MovieFiltersFragment fragment;

    FiltersAppBarOffsetListener(MovieFiltersFragment movieFiltersFragment) {
        this.fragment = movieFiltersFragment;
        scrollRange = 0;
        tipShown = false;
    }

    float scrollRange;
    boolean tipShown;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The scroll range is read once and cached. While it reads 0 it is read again on each
        // call, and any offset then counts as collapsed.
        if(scrollRange == 0){
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        // Offsets go from 0 toward minus the range as the bar collapses. With a range of 300, an
        // offset of -300 shows the tip and -120 hides it.
        if (java.lang.Math.abs(i) >= scrollRange) {
            if (!tipShown) {
                fragment.txtTip.setVisibility(View.VISIBLE);
                tipShown = true;
            }

        } else if (java.lang.Math.abs(i) < scrollRange) {
            if (tipShown) {
                fragment.txtTip.setVisibility(View.INVISIBLE);
                tipShown = false;
            }
        }
    }
}

/*
 * Shows the activity's tip text once the app bar is fully collapsed and hides it (INVISIBLE,
 * keeping its space) as soon as the bar expands at all.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

class MovieFiltersOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final MovieFiltersActivity activity;
    /**
     * The total scroll range is cached on the first callback; 0 means it has not been read yet, so
     * it is read again while it is still 0.
     */
    float scrollRange ;
    /**
     * Mirrors the tip's visibility so that setVisibility is called only on transitions.
     */
    boolean tipShown ;
    MovieFiltersOffsetListener(MovieFiltersActivity activity){
        this.activity = activity;
        this.scrollRange = 0;
        this.tipShown = false;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (scrollRange==0)
        {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        // verticalOffset is negative while collapsing; with a range of 300, an offset of -300
        // shows the tip and -299 hides it.
        if (Math.abs(verticalOffset)>=scrollRange && !tipShown)
        {
            activity.txtTip.setVisibility(View.VISIBLE);
            tipShown = true;
        }
        else if(Math.abs(verticalOffset)<scrollRange && tipShown)
        {
            activity.txtTip.setVisibility(View.INVISIBLE);
            tipShown = false;
        }
    }
}

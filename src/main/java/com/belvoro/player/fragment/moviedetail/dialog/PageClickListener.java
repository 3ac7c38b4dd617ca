/*
 * Season tab click handler that jumps the dialog's ViewPager to the tab's stored position without
 * a scroll animation.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;

class PageClickListener implements View.OnClickListener {
    final int position;
    final SeasonTabAdapter owner;

    PageClickListener(SeasonTabAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.owner.fragment.viewPager.setCurrentItem(position, false);
    }
}

/*
 * Click listener that forwards a click to MovieCreateCacheDialog's onViewClicked without passing
 * the view; the base class drops repeat clicks within the same frame.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
    final MovieCreateCacheDialog_ViewBinding binding;
    final MovieCreateCacheDialog dialog;

    ViewClickListener(MovieCreateCacheDialog_ViewBinding binding, MovieCreateCacheDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked();
    }
}

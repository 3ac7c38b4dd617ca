/*
 * Click listener for MovieCreateCacheDialog's density text that passes the clicked view to
 * onTxtDensityClicked; DebouncingOnClickListener drops repeat clicks within the same frame.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TxtDensityClickListener extends DebouncingOnClickListener {
    final MovieCreateCacheDialog_ViewBinding binding;
    final MovieCreateCacheDialog dialog;

    TxtDensityClickListener(MovieCreateCacheDialog_ViewBinding binding, MovieCreateCacheDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onTxtDensityClicked(view);
    }
}

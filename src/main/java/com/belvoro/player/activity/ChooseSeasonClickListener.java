/*
 * Forwards a click to the video player's onChooseSeasonClick through ButterKnife's debouncing base
 * class, which drops repeat clicks until its reset runs, so only doClick carries the action.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseSeasonClickListener extends DebouncingOnClickListener {

    final VideoPlayerActivity_ViewBinding binding;
    final VideoPlayerActivity activity;

    ChooseSeasonClickListener(final VideoPlayerActivity_ViewBinding binding, final VideoPlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override  // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onChooseSeasonClick();
    }
}

/*
 * Forwards a click to the video player's onNextClick through ButterKnife's debouncing base class,
 * which suppresses repeat clicks until its reset runs.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener2 extends DebouncingOnClickListener {

    final VideoPlayerActivity_ViewBinding binding;
    final VideoPlayerActivity activity;

    NextClickListener2(final VideoPlayerActivity_ViewBinding binding, final VideoPlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override  // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onNextClick();
    }
}

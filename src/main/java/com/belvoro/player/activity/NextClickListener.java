/*
 * Forwards clicks to VideoPlayerActivity.onNextClick through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks before doClick runs.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
    final VideoPlayerActivity_ViewBinding binding;
    final VideoPlayerActivity activity;

    NextClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity context) {
        this.binding = binding;
        activity = context;
    }

    @Override
    public void doClick(View v) {
        activity.onNextClick();
    }
}

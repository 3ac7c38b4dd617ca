/*
 * Forwards clicks to VideoPlayerActivity.onLlShareEditClicked through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks before doClick runs.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareEditClickListener extends DebouncingOnClickListener {
    final VideoPlayerActivity_ViewBinding binding;
    final VideoPlayerActivity activity;

    ShareEditClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity context) {
        this.binding = binding;
        activity = context;
    }

    @Override
    public void doClick(View v) {
        activity.onLlShareEditClicked();
    }
}

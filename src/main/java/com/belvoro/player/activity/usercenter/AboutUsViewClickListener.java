/*
 * Forwards each click to AboutUsActivity.onViewClicked with the clicked view, so the activity can
 * tell the views apart; the ButterKnife base class drops rapid repeat clicks first.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsViewClickListener extends DebouncingOnClickListener {

    private final AboutUsActivity activity;

    private final AboutUsActivity_ViewBinding binding;

    AboutUsViewClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

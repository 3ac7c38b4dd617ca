/*
 * Forwards each debounced click to MovieDetailInfoActivity.onBtnPlayClicked; ButterKnife's
 * DebouncingOnClickListener base ignores further clicks until it re-enables itself on the next
 * main-thread message.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BtnPlayClickBinding extends DebouncingOnClickListener {
    final MovieDetailInfoActivity_ViewBinding binding;
    final MovieDetailInfoActivity activity;

    BtnPlayClickBinding(MovieDetailInfoActivity_ViewBinding binding, MovieDetailInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnPlayClicked();
    }
}

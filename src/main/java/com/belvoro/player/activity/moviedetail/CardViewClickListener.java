/*
 * Debounced click handler that forwards a tap to the detail activity's onCardViewRelaClicked;
 * neither the clicked view nor the stored binding is read.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardViewClickListener extends DebouncingOnClickListener {

  CardViewClickListener(MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final MovieDetailActivity_ViewBinding binding;

  final MovieDetailActivity activity;

  @Override
  public void doClick(View view) {
    activity.onCardViewRelaClicked();
  }

}

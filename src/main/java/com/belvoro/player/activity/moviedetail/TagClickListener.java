/*
 * Debounced tag tap handler that hands the clicked view, cast to TextView, to onTxtTagClicker; all
 * four tag listeners share this body.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class TagClickListener extends DebouncingOnClickListener {

  TagClickListener(MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final MovieDetailActivity_ViewBinding binding;

  final MovieDetailActivity activity;

  @Override
  public void doClick(View view) {
    // castParam throws if the bound view is not a TextView.
    activity.onTxtTagClicker(Utils.castParam(view, "doClick", 0, "onTxtTagClicker", 0, TextView.class));
  }

}

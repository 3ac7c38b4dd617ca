/*
 * Debounced handler for the second tag view. It passes the tapped view, cast to TextView by
 * ButterKnife's castParam, to the activity's onTxtTagClicker.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class TagSecondClickListener extends DebouncingOnClickListener {

  TagSecondClickListener(MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final MovieDetailActivity_ViewBinding binding;

  final MovieDetailActivity activity;

  @Override
  public void doClick(View view) {
    // A bound view that is not a TextView makes castParam throw instead of calling the handler.
    activity.onTxtTagClicker(Utils.castParam(view, "doClick", 0, "onTxtTagClicker", 0, TextView.class));
  }

}

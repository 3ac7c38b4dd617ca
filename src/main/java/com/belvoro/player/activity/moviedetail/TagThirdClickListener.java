/*
 * Debounced handler for the third tag view. It gives the activity's onTxtTagClicker the tapped
 * view after castParam checks it is a TextView.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class TagThirdClickListener extends DebouncingOnClickListener {

  TagThirdClickListener(MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final MovieDetailActivity_ViewBinding binding;

  final MovieDetailActivity activity;

  @Override
  public void doClick(View view) {
    // castParam throws IllegalStateException for a view that is not a TextView.
    activity.onTxtTagClicker(Utils.castParam(view, "doClick", 0, "onTxtTagClicker", 0, TextView.class));
  }

}

/*
 * Debounced handler for a tag view. ButterKnife's castParam casts the clicked view to TextView and
 * throws IllegalStateException naming onTxtTagClicker if the view is not one.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class TagAltClickListener extends DebouncingOnClickListener {

  TagAltClickListener(MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final MovieDetailActivity_ViewBinding binding;

  final MovieDetailActivity activity;

  @Override
  public void doClick(View view) {
    activity.onTxtTagClicker(Utils.castParam(view, "doClick", 0, "onTxtTagClicker", 0, TextView.class));
  }

}

/*
 * Debounced click handler that forwards the close image's click to the insight activity's
 * onImgCloseClicked().
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsightCloseClickListener extends DebouncingOnClickListener {
  final InsightActivity_ViewBinding binding;
  final InsightActivity activity;

  InsightCloseClickListener(InsightActivity_ViewBinding binding, InsightActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener calls doClick only for clicks it doesn't drop as rapid repeats.
   */
  @Override
  public void doClick(View view) {
    activity.onImgCloseClicked();
  }
}

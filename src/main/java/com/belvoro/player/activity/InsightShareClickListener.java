/*
 * Debounced click handler that forwards the share image's click to the insight activity's
 * onImgShareClicked().
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsightShareClickListener extends DebouncingOnClickListener {
  final InsightActivity_ViewBinding binding;
  final InsightActivity activity;

  InsightShareClickListener(InsightActivity_ViewBinding binding, InsightActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only for clicks that DebouncingOnClickListener lets through.
    activity.onImgShareClicked();
  }
}

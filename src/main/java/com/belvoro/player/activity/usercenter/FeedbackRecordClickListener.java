/*
 * A click handler for the record screen's bottom bar that forwards to
 * FeedbackRecordActivity.onViewClicked. DebouncingOnClickListener drops rapid repeat clicks before
 * doClick runs.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackRecordClickListener extends DebouncingOnClickListener {
  final FeedbackRecordActivity_ViewBinding binding;
  final FeedbackRecordActivity activity;

  FeedbackRecordClickListener(FeedbackRecordActivity_ViewBinding binding, FeedbackRecordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}

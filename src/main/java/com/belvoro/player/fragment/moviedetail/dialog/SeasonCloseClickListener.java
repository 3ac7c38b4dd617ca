/*
 * Debouncing click handler that forwards a tap to the given SeasonListDialog's onImgCloseClicked,
 * holding that dialog's binding alongside it.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeasonCloseClickListener extends DebouncingOnClickListener {
  final SeasonListDialog_ViewBinding binding;
  final SeasonListDialog dialog;

  SeasonCloseClickListener(SeasonListDialog_ViewBinding binding, SeasonListDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onImgCloseClicked();
  }
}

/*
 * Debounced click handler, built with the episode-list dialog's view binding, that forwards each
 * click to the dialog's onImgCloseClicked; the binding is only stored.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EpisodeCloseClickListener extends DebouncingOnClickListener {
  final EpisodeListDialog_ViewBinding binding;
  final EpisodeListDialog dialog;

  EpisodeCloseClickListener(EpisodeListDialog_ViewBinding viewBinding, EpisodeListDialog target) {
    binding = viewBinding;
    dialog = target;
  }

  @Override
  public void doClick(View view) {
    dialog.onImgCloseClicked();
  }
}

/*
 * Debounced click handler, built with the source-list dialog's view binding, that calls the
 * dialog's onViewClicked for every click on the bound view; the binding is only stored.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CastSourceViewClickListener extends DebouncingOnClickListener {
  final CastSourceListDialog_ViewBinding binding;
  final CastSourceListDialog dialog;

  CastSourceViewClickListener(CastSourceListDialog_ViewBinding viewBinding, CastSourceListDialog target) {
    binding = viewBinding;
    dialog = target;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked();
  }
}

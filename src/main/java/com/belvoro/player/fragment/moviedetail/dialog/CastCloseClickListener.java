/*
 * Debounced click handler, built with the device-list dialog's view binding, that forwards each
 * click to the dialog's onImgCloseClicked; the binding is only stored.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CastCloseClickListener extends DebouncingOnClickListener {
  final CastDeviceListDialog_ViewBinding binding;
  final CastDeviceListDialog dialog;

  CastCloseClickListener(CastDeviceListDialog_ViewBinding viewBinding, CastDeviceListDialog target) {
    binding = viewBinding;
    dialog = target;
  }

  @Override
  public void doClick(View view) {
    dialog.onImgCloseClicked();
  }
}

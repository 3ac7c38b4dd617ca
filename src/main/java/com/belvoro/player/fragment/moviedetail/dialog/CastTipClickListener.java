/*
 * Debounced click handler, built with the device-list dialog's view binding, that routes each
 * click on the bound view to the dialog's onTxtCastTipClicked; the binding is only stored.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CastTipClickListener extends DebouncingOnClickListener {
  final CastDeviceListDialog_ViewBinding binding;
  final CastDeviceListDialog dialog;

  CastTipClickListener(CastDeviceListDialog_ViewBinding viewBinding, CastDeviceListDialog target) {
    binding = viewBinding;
    dialog = target;
  }

  @Override
  public void doClick(View view) {
    dialog.onTxtCastTipClicked();
  }
}

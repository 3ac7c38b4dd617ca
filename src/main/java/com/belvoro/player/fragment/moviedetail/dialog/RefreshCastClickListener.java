/*
 * Forwards a debounced click to the cast device list dialog's onImgRefreshCastClicked along with
 * the clicked view; DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshCastClickListener extends DebouncingOnClickListener {

    final CastDeviceListDialog_ViewBinding binding;
    final CastDeviceListDialog dialog;

    RefreshCastClickListener(CastDeviceListDialog_ViewBinding binding, CastDeviceListDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View p0) {
        dialog.onImgRefreshCastClicked(p0);
    }
}

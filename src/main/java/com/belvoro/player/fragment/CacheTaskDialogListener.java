/*
 * Dialog button listener that calls deleteSelected on the owning CacheTaskFragment for whatever
 * button index is passed.
 */
package com.belvoro.player.fragment;

import android.content.DialogInterface;

class CacheTaskDialogListener implements DialogInterface.OnClickListener {
    final CacheTaskFragment fragment;

    CacheTaskDialogListener(CacheTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.deleteSelected();
    }
}

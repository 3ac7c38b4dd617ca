/*
 * Dialog button handler that does nothing on its own; the dialog's default button behaviour still
 * applies.
 */
package com.belvoro.player.widget.media;

import android.content.DialogInterface;

class NoopDialogClickListener implements DialogInterface.OnClickListener {
    final PlayerWithCastGroup group;

    NoopDialogClickListener(PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

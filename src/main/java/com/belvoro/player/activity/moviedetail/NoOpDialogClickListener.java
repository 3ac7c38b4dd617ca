/*
 * Handles a dialog button for MovieCreateCacheActivity with an empty onClick, so pressing that
 * button runs no page code.
 */
package com.belvoro.player.activity.moviedetail;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final MovieCreateCacheActivity activity;

    NoOpDialogClickListener(MovieCreateCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}

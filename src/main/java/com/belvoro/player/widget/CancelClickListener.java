/*
 * Dialog button listener tied to a MovieCachePopup whose click handler is empty, so the dialog's
 * own default click handling is all that happens.
 */
package com.belvoro.player.widget;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MovieCachePopup popup;

    CancelClickListener(MovieCachePopup movieCachePopup) {
        this.popup = movieCachePopup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

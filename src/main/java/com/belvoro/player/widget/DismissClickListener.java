/*
 * Closes the popup's sourcePopup window when the bound view is clicked, reading the field at click
 * time.
 */
package com.belvoro.player.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MovieCachePopup popup;

    DismissClickListener(MovieCachePopup movieCachePopup) {
        this.popup = movieCachePopup;
    }

    @Override
    public void onClick(View v) {
        this.popup.sourcePopup.dismiss();
    }
}

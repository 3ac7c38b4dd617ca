/*
 * Closes the owner's season popup when its exit control is tapped, and does nothing else.
 */
package com.belvoro.player.widget;

import android.view.View;

class SeasonExitClickListener implements View.OnClickListener {
    final MovieCachePopup owner;

    SeasonExitClickListener(MovieCachePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.seasonPopup.dismiss();
    }
}

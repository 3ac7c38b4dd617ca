package com.belvoro.player.widget;

import android.view.View;

/**
 * The quality label of the season popup opens the quality list.
 */
class SourceTypeClickListener implements View.OnClickListener {
    final MovieCachePopup owner;

    SourceTypeClickListener(MovieCachePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showSourcePopup();
    }
}

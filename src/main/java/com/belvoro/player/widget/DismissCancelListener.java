/*
 * Click handler that closes the owner's cache popup on any click, whichever view was tapped.
 */
package com.belvoro.player.widget;

import android.view.View;

class DismissCancelListener
        implements View.OnClickListener{

    final MovieCachePopup owner;

    DismissCancelListener(MovieCachePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.cachePopup.dismiss();
    }
}

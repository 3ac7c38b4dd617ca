/*
 * Click handler that dismisses the owning MovieCachePopup's cachePopup window, regardless of which
 * view fired the click.
 */
package com.belvoro.player.widget;

import android.view.View;

class DismissClickListener2
        implements View.OnClickListener {

    final MovieCachePopup owner;

    DismissClickListener2(MovieCachePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.cachePopup.dismiss();
    }
}

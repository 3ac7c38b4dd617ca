/*
 * Click handler that dismisses the owning popup's source popup first and then opens the cache
 * activity, using the owner's activity as the context.
 */
package com.belvoro.player.widget;

import android.view.View;

import com.belvoro.player.activity.usercenter.MineCacheActivity;

class CacheOpenClickListener implements View.OnClickListener {
    final MovieCachePopup owner;

    CacheOpenClickListener(MovieCachePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.sourcePopup.dismiss();
        MineCacheActivity.start(owner.activity);
    }
}

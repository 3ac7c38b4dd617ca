/*
 * Click handler that first closes the group's season cache popup and then opens the cache task
 * screen with the group's context.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.activity.usercenter.MineCacheTaskActivity;

class CacheTaskClickListener implements View.OnClickListener {
    final PlayerWithCastGroup group;

    CacheTaskClickListener(PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        this.group.seasonCachePopup.dismiss();
        MineCacheTaskActivity.start(this.group.getContext());
    }
}

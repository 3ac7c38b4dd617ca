/*
 * Closes the group's source popup, then starts the cache task activity from the group's context.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.activity.usercenter.MineCacheTaskActivity;

class OpenCacheTaskListener implements View.OnClickListener {
    OpenCacheTaskListener(final PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        group.sourcePopup.dismiss();
        MineCacheTaskActivity.start(group.getContext());
    }

    final PlayerWithCastGroup group;
}

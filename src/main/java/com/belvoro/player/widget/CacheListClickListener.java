package com.belvoro.player.widget;

import android.view.View;

import com.belvoro.player.activity.usercenter.MineCacheActivity;

class CacheListClickListener implements View.OnClickListener {
    final MovieCachePopup owner;

    CacheListClickListener(MovieCachePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The episode popup is closed before the cache screen opens.
        owner.cachePopup.dismiss();
        MineCacheActivity.start(owner.activity);
    }
}

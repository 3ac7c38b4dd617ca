package com.belvoro.player.widget;

import android.view.View;

import com.belvoro.player.activity.usercenter.MineCacheActivity;

class SeasonCacheListClickListener implements View.OnClickListener {
    final MovieCachePopup owner;

    SeasonCacheListClickListener(MovieCachePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The season popup is closed before the cache screen opens.
        owner.seasonPopup.dismiss();
        MineCacheActivity.start(owner.activity);
    }
}

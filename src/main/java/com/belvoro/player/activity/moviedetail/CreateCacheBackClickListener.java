/*
 * Makes a tap on the cache-creation page's back control behave the same as the system back key.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

class CreateCacheBackClickListener implements View.OnClickListener {
    final MovieCreateCacheActivity activity;

    CreateCacheBackClickListener(MovieCreateCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

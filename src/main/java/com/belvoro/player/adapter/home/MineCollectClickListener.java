/*
 * Opens MineCollectActivity from the home adapter's context; MovieHomeAdapter attaches it to the
 * title of view-type-2 rows.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.activity.usercenter.MineCollectActivity;

class MineCollectClickListener implements View.OnClickListener {
    final MovieHomeAdapter adapter;

    MineCollectClickListener(MovieHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MineCollectActivity.start(adapter.context);
    }
}

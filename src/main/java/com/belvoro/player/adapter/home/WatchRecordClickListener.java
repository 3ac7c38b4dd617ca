/*
 * Opens WatchRecordActivity from the home adapter's context; MovieHomeAdapter attaches it to the
 * title of view-type-1 rows.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.activity.usercenter.WatchRecordActivity;

class WatchRecordClickListener implements View.OnClickListener {
    final MovieHomeAdapter adapter;

    WatchRecordClickListener(MovieHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        WatchRecordActivity.start(adapter.context);
    }
}

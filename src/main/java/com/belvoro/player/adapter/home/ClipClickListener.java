/*
 * Opens ClipsListActivity for a tapped clip cover, handing over the adapter's whole clip list, the
 * tapped position and the clicked view.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.activity.ClipsListActivity;

class ClipClickListener implements View.OnClickListener {
    final ClipsAdapter adapter;
    final int position;

    ClipClickListener(ClipsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClipsListActivity.start(adapter.context, adapter.data, position, v);
    }
}

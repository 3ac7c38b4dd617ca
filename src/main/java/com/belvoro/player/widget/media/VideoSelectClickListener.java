/*
 * Handles a click on a source row. It closes the source popup, shows the chosen source's title on
 * the switch button, then switches the player to that source position.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class VideoSelectClickListener implements View.OnClickListener {
    VideoSelectClickListener(final VideoTypeAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.player.sourcePopup.dismiss();
        adapter.player.switchSourceText.setText(adapter.player.sourceList.get(position).getTitle());
        adapter.player.switchSource(position);
    }

    final VideoTypeAdapter adapter;
    final int position;
}

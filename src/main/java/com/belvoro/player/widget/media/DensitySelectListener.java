package com.belvoro.player.widget.media;

import android.view.View;

class DensitySelectListener implements View.OnClickListener {
    DensitySelectListener(final DensityAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Closes the popup, then caches the video at the row's density.
        adapter.group.sourcePopup.dismiss();
        adapter.group.cacheCurrentVideo(position);
    }

    final DensityAdapter adapter;
    final int position;
}

package com.belvoro.player.widget.media;

import android.view.View;

class ClickDelegateListener implements View.OnClickListener {
    ClickDelegateListener(final DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // Opens the source popup at the clicked view.
        player.showSourcePopup(v);
    }

    final DefaultVideoPlayer player;
}

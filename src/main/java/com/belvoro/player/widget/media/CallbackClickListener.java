package com.belvoro.player.widget.media;

import android.view.View;

class CallbackClickListener implements View.OnClickListener {
    CallbackClickListener(final DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // The speed popup opens only for a PlayerControlCallback that does not intercept the click;
        // any other callback, or null, shows nothing.
        if (player.mVideoAllCallBack instanceof PlayerControlCallback && !((PlayerControlCallback) player.mVideoAllCallBack).shouldInterceptClick(v)) {
            player.showSpeedPopup(v);
        }
    }

    final DefaultVideoPlayer player;
}

/*
 * Click handler for retrying start: it hides the replay layout, then triggers the start-icon
 * action.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class StartRetryClickListener implements View.OnClickListener {
    final CustomerPlayer player;

    StartRetryClickListener(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.hideReplayLayout();
        player.clickStartIcon();
    }
}

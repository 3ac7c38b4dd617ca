/*
 * Handles the continue button shown behind the mobile-network hint. It clears the global hint flag
 * so later playVideo calls start directly, then hides the wifi layout and resumes the shared
 * player.
 */
package com.belvoro.player.adapter.home2;

import android.view.View;

import com.belvoro.player.config.AppConfig;

class ResumePlayClickListener implements View.OnClickListener {
    final InsightAdapter adapter;

    ResumePlayClickListener(InsightAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppConfig.getInstance().mobilePlayHint = false;
        adapter.videoPlayer.getVideoPlayer().hideWifiLayout();
        adapter.videoPlayer.getVideoPlayer().onVideoResume();
    }
}

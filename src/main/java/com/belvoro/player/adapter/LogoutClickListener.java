/*
 * On click, clears the logged-in flag in the AppConfig singleton, then hides the WiFi layout of
 * the adapter's video player and resumes playback.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.config.AppConfig;

class LogoutClickListener implements View.OnClickListener {

    final InsightAdapter adapter;

    LogoutClickListener(InsightAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppConfig.getInstance().loggedIn = false;
        adapter.player.getVideoPlayer().hideWifiLayout();
        adapter.player.getVideoPlayer().onVideoResume();
    }
}

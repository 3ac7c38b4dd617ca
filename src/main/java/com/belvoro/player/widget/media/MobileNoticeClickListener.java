/*
 * Handles confirming the mobile-data playback notice. If the notice checkbox is checked, the
 * current time is stored under a preference key; then the notice is hidden and playback starts.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.utils.Preferences;

class MobileNoticeClickListener implements View.OnClickListener {
    final CustomerPlayer player;

    MobileNoticeClickListener(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // When the checkbox is null or unchecked, nothing is stored, but playback still starts.
        if (player.noticeCheckBox != null) {
            if (player.noticeCheckBox.isChecked()) {
                Preferences preferences = new Preferences(player.getContext());
                preferences.openDefaultPrefs("VideoPlayerSetting")
                        .putLong("video_mobile_notice_date", Long.valueOf(System.currentTimeMillis()));
            }
        }
        player.hideWifiLayout();
        player.mUrl.equals(player.mOriginUrl);
        player.clickStartIcon();
    }
}

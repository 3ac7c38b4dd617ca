package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;

/**
 * Opens the option list for the subtitles; the choice comes back with request code 18.
 */
class SubtitleClickListener implements View.OnClickListener {
    final SettingPlayerActivity activity;

    SubtitleClickListener(SettingPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingPlayerListActivity.start(activity, activity.settingStore.getInt("subtitle"),
                activity.getString(R.string.setting_subtitle), activity.subtitleOptions, 18);
    }
}

package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;

/**
 * Opens the option list for the language; the choice comes back with request code 16.
 */
class LanguageClickListener implements View.OnClickListener {
    final SettingPlayerActivity activity;

    LanguageClickListener(SettingPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingPlayerListActivity.start(activity, activity.settingStore.getInt("language"),
                activity.getString(R.string.setting_language), activity.languageOptions, 16);
    }
}

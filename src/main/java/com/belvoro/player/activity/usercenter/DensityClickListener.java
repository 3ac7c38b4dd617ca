package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;

/**
 * Opens the option list for the picture quality; the choice comes back with request code 17.
 */
class DensityClickListener implements View.OnClickListener {
    final SettingPlayerActivity activity;

    DensityClickListener(SettingPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingPlayerListActivity.start(activity, activity.settingStore.getInt("density_v1"),
                activity.getString(R.string.setting_density), activity.densityOptions, 17);
    }
}

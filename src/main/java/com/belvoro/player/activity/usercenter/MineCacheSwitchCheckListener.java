/*
 * Forwards changes of a compound button's checked state to MineCacheActivity.onBtnSwitchChange,
 * passing only the new checked value and not the button itself.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

class MineCacheSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final MineCacheActivity activity;

    private final MineCacheActivity_ViewBinding binding;

    MineCacheSwitchCheckListener(MineCacheActivity_ViewBinding binding, MineCacheActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.onBtnSwitchChange(isChecked);
    }
}

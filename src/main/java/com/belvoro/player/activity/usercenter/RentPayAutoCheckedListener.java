/*
 * Forwards checked-state changes of the auto option in RentPayHuaweiActivity to onCboxAutoChange,
 * passing only the new boolean and never the button itself.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

class RentPayAutoCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final RentPayHuaweiActivity activity;

    private final RentPayHuaweiActivity_ViewBinding binding;

    RentPayAutoCheckedListener(RentPayHuaweiActivity_ViewBinding binding, RentPayHuaweiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.onCboxAutoChange(isChecked);
    }
}

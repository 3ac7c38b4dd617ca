/*
 * Passes a CompoundButton's checked-state change to RentPayActivity by calling onCboxAutoChange
 * with the new state. Nothing else happens when the state changes.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

class RentPayAutoChangeListener implements CompoundButton.OnCheckedChangeListener {
    final RentPayActivity_ViewBinding binding;
    final RentPayActivity activity;

    RentPayAutoChangeListener(RentPayActivity_ViewBinding binding, RentPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onCboxAutoChange(isChecked);
    }
}

/*
 * Submit-button handler for BlankAddressActivity that sends the address only after the activity's
 * form check passes, so an invalid form sends no request.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class AddressSubmitClickListener implements View.OnClickListener {
    final BlankAddressActivity activity;

    AddressSubmitClickListener(BlankAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFormValid()) {
            activity.submitAddress();
        }
    }
}

/*
 * Sends the registration only when checkInput accepts the form; if it returns false, nothing is
 * sent.
 */
package com.belvoro.player.activity;

import android.view.View;

class RegistNextListener implements View.OnClickListener {

    final RegistActivity activity;

    RegistNextListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkInput()) {
            activity.submitRegister();
        }
    }
}

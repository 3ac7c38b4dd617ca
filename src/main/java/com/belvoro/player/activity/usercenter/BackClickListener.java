/*
 * A click handler that sends RentPayActivity back by calling its onBackPressed.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final RentPayActivity activity;

    BackClickListener(RentPayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

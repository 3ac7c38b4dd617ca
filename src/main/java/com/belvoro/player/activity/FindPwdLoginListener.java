/*
 * Leaves FindPwdActivity for the login screen, finishing the find-password screen as it goes.
 */
package com.belvoro.player.activity;

import android.view.View;

class FindPwdLoginListener implements View.OnClickListener {

    final FindPwdActivity activity;

    FindPwdLoginListener(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.start(activity);
        activity.finish();
    }
}

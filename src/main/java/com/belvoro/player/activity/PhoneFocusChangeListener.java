/*
 * Saves a statistics record each time the login phone field gains focus, tagged with scene 27.4
 * and the phone typed so far.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

class PhoneFocusChangeListener implements View.OnFocusChangeListener {

    final LoginActivity activity;

    PhoneFocusChangeListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            // An empty field is recorded as an empty string rather than skipped, and losing focus
            // records nothing.
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "27.4",
                    "phone", TextUtils.isEmpty(activity.editPhone.getText()) ? "" : activity.editPhone.getText().toString()));
        }
    }
}

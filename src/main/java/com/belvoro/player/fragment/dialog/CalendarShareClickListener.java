/*
 * Handles a share tap on the calendar dialog: it dismisses the dialog, then starts the calendar
 * share screen with the dialog's context and day recommendation.
 */
package com.belvoro.player.fragment.dialog;

import android.view.View;

import com.belvoro.player.activity.CalendarShareActvity;

class CalendarShareClickListener implements View.OnClickListener {
    final CalendarDialog dialog;

    CalendarShareClickListener(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        CalendarShareActvity.start(dialog.context, dialog.dayRecom);
    }
}

/*
 * Records a statistics entry through DaoManager, then dismisses the calendar dialog. The entry
 * holds scene_id "28.1" and the mid of the dialog's day recommendation.
 */
package com.belvoro.player.fragment.dialog;

import android.view.View;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

class CalendarStatsClickListener implements View.OnClickListener {
    final CalendarDialog dialog;

    CalendarStatsClickListener(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "28.1",
                "mid", dialog.dayRecom.getMid()));
        dialog.dismiss();
    }

}

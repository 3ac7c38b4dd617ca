/*
 * Handles the rent button of the expire dialog: dismisses it, saves a statistic with a fixed scene
 * id and the dialog's type, then opens RentPayActivity.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

final class RentClickListener implements View.OnClickListener{

    final AlertDialog dialog;
    /**
     * Set to 1 for the home screen and 2 for a player screen, as chosen by ExpireDialogHelper.
     */
    final int sceneType;
    final Activity activity;
    RentClickListener(AlertDialog dialog, int type, Activity activity) {
        this.dialog = dialog;
        this.sceneType = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DaoManager.saveStatistics(StatisticsParams.build("scene_id", "12.1", "type", String.valueOf(sceneType)));
        RentPayActivity.start(activity);
    }
}

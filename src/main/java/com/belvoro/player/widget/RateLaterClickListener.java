/*
 * Handles the rating dialog's cancel button: it records a statistics event and closes the dialog.
 * Only for the automatically shown dialog does it also advance AppConfig.rateFlag.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

final class RateLaterClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final boolean markRated;

    RateLaterClickListener(AlertDialog dialog, boolean markRated) {
        this.dialog = dialog;
        this.markRated = markRated;
    }

    @Override
    public void onClick(View view) {
        DaoManager.saveStatistics(StatisticsParams.build("scene_id", "29.1"));
        dialog.dismiss();
        if (markRated) {
            // The first cancel moves NONE (0) to DISMISSED (1). A second clears bit 1 and sets
            // LATER, giving 16. Later cancels leave 16, or RATED (256), unchanged since neither
            // branch matches.
            if (AppConfig.getInstance().rateFlag == AppStoreRater.FLAG_NONE) {
                AppConfig.getInstance().rateFlag = AppStoreRater.FLAG_DISMISSED;
            } else if ((AppConfig.getInstance().rateFlag & AppStoreRater.FLAG_DISMISSED) != 0) {
                AppConfig.getInstance().rateFlag ^= AppStoreRater.FLAG_DISMISSED;
                AppConfig.getInstance().rateFlag |= AppStoreRater.FLAG_LATER;
            }
        }
    }
}

/*
 * Reacts to a star rating in the store dialog: it logs a statistics event and closes the dialog.
 * It then sends ratings above 3 to the store page and lower ones to FeedbackRecordActivity.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.activity.usercenter.FeedbackRecordActivity;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.statistics.StatisticsParams;

final class StoreRatingListener implements RatingBar.OnRatingBarChangeListener {
    final AlertDialog dialog;
    final Activity activity;
    final boolean recordRated;

    StoreRatingListener(AlertDialog dialog, Activity activity, boolean recordRated) {
        this.dialog = dialog;
        this.activity = activity;
        this.recordRated = recordRated;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        DaoManager.saveStatistics(StatisticsParams.build("scene_id", "29.2"));
        dialog.dismiss();
        // Only ratings strictly above 3 count as high: 4 or 5 stars open the store, while 3 stars
        // opens feedback.
        if (v > 3) {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.videoapp");
                Intent goToMarket = new Intent(new Intent(Intent.ACTION_VIEW, uri));
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(goToMarket);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the automatic dialog records the outcome: rateFlag becomes RATED, and the
            // stored shown flag stops showStoreDialogIfNeeded from showing it again.
            if (recordRated) {
                AppConfig.getInstance().rateFlag = AppStoreRater.FLAG_RATED;
                new Preferences().openDefaultPrefs("appStoreDialogStore").putBoolean("appStoreDialogHasShow_v2", true);
            }
        } else {
            FeedbackRecordActivity.start(activity);
        }
    }
}

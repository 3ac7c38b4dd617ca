/*
 * Decides when to show the store rating dialog and builds it, wiring the rating bar, cancel button
 * and dismiss handling to listener classes that update AppConfig.launchCount and rateFlag.
 * incrementLaunchCount feeds the counter that showStoreDialogIfNeeded checks, together with a
 * stored shown flag and the time the dialog last showed. The automatic path passes true so the
 * listeners record the outcome. showStoreDialog passes false and leaves that state untouched.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.statistics.StatisticsParams;

/**
 * Helper class for the app store rating dialog.
 */
public class AppStoreRater {

    /**
     * 无
     */
    static final int FLAG_NONE = 0;

    /**
     * 已关闭
     */
    static final int FLAG_DISMISSED = 1;

    /**
     * 稍后评价
     */
    static final int FLAG_LATER = 1 << 4;

    /**
     * 已评价
     */
    static final int FLAG_RATED = 1 << 8;


    /**
     * Track a launch of the app, incrementing the launch counter.
     */
    public static void incrementLaunchCount() {
        AppConfig.getInstance().launchCount++;
    }

    /**
     * Shows the rating dialog once the launch counter reached 2, the dialog has not been rated yet
     * and more than 30 days passed since it was last shown.
     */
    public static void showStoreDialogIfNeeded(Activity activity) {
        Preferences preferences = new Preferences().openDefaultPrefs("appStoreDialogStore");
        // The elapsed milliseconds are divided by 86,400,000 with integer division, so whole days
        // are compared: 30.9 days gives 30 and fails, and the dialog can return only from day 31.
        if (AppConfig.getInstance().launchCount >= 2
                && !preferences.getBooleanWithDefault("appStoreDialogHasShow_v2", false)
                && (System.currentTimeMillis() - preferences.getLong("appStoreDialogRecord_v2")) / (1000 * 60 * 60 * 24) > 30) { //一个月最多显示一次对话框。
            buildAndShowDialog(activity, true);
            // The timestamp is written right after showing, so the thirty-day window counts from
            // this display whatever the user then picks.
            preferences.putLong("appStoreDialogRecord_v2", System.currentTimeMillis());
            DaoManager.saveStatistics(StatisticsParams.build("scene_id", "29"));
        }
    }

    public static void showStoreDialog(Activity activity) {
        buildAndShowDialog(activity, false);
    }

    /**
     * recordRated goes to all three listeners; when true, dismissing resets launchCount, a high
     * rating marks the dialog rated and cancel advances rateFlag.
     */
    private static void buildAndShowDialog(Activity activity, boolean recordRated) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_app_store, null);
        RatingBar grade = view.findViewById(R.id.rtb_grade);
        TextView cancel = view.findViewById(R.id.txt_cancel);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setOnDismissListener(new StoreDialogDismissListener(recordRated))
                .create();
        // Both listeners are attached after create() because each needs the dialog instance in
        // order to dismiss it.
        grade.setOnRatingBarChangeListener(new StoreRatingListener(dialog, activity, recordRated));
        cancel.setOnClickListener(new RateLaterClickListener(dialog, recordRated));
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background means only the inflated layout is drawn, without the
            // default dialog frame behind it.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }
}

/*
 * Opens this app's page in an app market when the user confirms the upgrade dialog.
 */
package com.belvoro.player.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 升级确认: 打开应用市场中本应用的页面
 */
class UpgradeConfirmListener implements View.OnClickListener {
    final Activity activity;

    UpgradeConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // Adds a new task so the market opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有应用市场时不做处理
        }
    }
}

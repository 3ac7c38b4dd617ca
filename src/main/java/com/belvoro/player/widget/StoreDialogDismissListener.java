/*
 * Dismiss handler for the rating dialog that, when built with true, sets AppConfig.launchCount
 * back to 0, so two more counted launches are needed before the automatic dialog can show again.
 */
package com.belvoro.player.widget;

import android.content.DialogInterface;

import com.belvoro.player.config.AppConfig;

final class StoreDialogDismissListener implements DialogInterface.OnDismissListener {
    final boolean resetOnDismiss;

    StoreDialogDismissListener(boolean resetOnDismiss) {
        this.resetOnDismiss = resetOnDismiss;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (resetOnDismiss) {
            AppConfig.getInstance().launchCount = 0;
        }
    }
}

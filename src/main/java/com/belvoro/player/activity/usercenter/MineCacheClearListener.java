/*
 * Dialog button handler that has the cache screen delete its selected entries.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class MineCacheClearListener implements DialogInterface.OnClickListener {
    final MineCacheActivity activity;

    MineCacheClearListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Any button index i triggers the deletion.
        activity.deleteSelected();
    }
}

/*
 * Reloads the InsightActivity list at its current page number whenever the view is clicked, going
 * through SafeClickListener's onSafeClick hook.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.push.SafeClickListener;

class InsightClickListener extends SafeClickListener {
    final InsightActivity activity;

    InsightClickListener(InsightActivity context) {
        activity = context;
    }

    @Override
    public void onSafeClick(View v) {
        activity.loadListPage(activity.pageInfo.getCur());
    }
}

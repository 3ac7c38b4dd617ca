/*
 * Routes a tap on a view to the web view screen's back handling, the same path the system back key
 * takes.
 */
package com.belvoro.player.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    BackClickListener(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

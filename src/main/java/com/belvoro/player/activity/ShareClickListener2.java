/*
 * Opens a poster share dialog for the current web page, using the title bar text, the page URL,
 * and a statistics tag of scene 13.5 with the screen's id.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.ShareDialog;

class ShareClickListener2 implements View.OnClickListener {

    final WebViewActivity activity;

    ShareClickListener2(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareDialog.newPosterInstance(this.activity.titleView.txtTitle.getText().toString(), "", "", this.activity.url,StatisticsParams.buildFrom(new String[]{"scene_id", "13.5", "id", this.activity.id})).displayIn(this.activity.getSupportFragmentManager());
    }
}

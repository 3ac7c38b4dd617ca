/*
 * Shares the article's URL as plain text through the system chooser, titled with the share_tip
 * string.
 */
package com.belvoro.player.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.IntentUtils;
import com.belvoro.player.R;

class ArticleShareClickListener implements View.OnClickListener {
    final ArticleDetailActivity activity;
    ArticleShareClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The url field is read at click time, so the share carries whatever the activity holds at
        // that moment.
        Intent intent = IntentUtils.getShareTextIntent(activity.url);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_tip)));
    }
}

package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * The header shows the default list; a tap opens it once a load has found it.
 */
class CollectHeaderClickListener implements View.OnClickListener {
    final MineCollectListActivity activity;

    CollectHeaderClickListener(MineCollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.defaultItem != null) {
            CollectListActivity.start(activity, activity.defaultItem.getFavid());
        }
    }
}

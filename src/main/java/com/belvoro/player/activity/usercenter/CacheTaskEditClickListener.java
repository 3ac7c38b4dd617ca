/*
 * Handles the edit button on the cache task screen, switching between normal and edit mode while
 * reading and changing CacheTaskActivity's adapter, title bar and bottom panel.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

class CacheTaskEditClickListener implements View.OnClickListener {

    private final CacheTaskActivity activity;

    CacheTaskEditClickListener(CacheTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty list forces the normal state: the button reads edit, the left title button is
        // hidden, the bottom panel is pushed 60 dp down and edit mode is turned off.
        if (activity.taskAdapter.getDataCount() <= 0) {
            activity.titleView.setRightBtnTxt(activity.getString(R.string.edit));
            activity.titleView.viewLeftBtn.setVisibility(View.INVISIBLE);
            activity.clBottom.setTranslationY(DensityUtils.dp2px(activity.activity, 60.0F));
            activity.taskAdapter.setEditMode(false);
        } else {
            activity.toggleEditMode();
        }
    }
}

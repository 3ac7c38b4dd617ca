package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

/**
 * Edit button on the cache screen. With an empty list it leaves edit mode, otherwise it toggles
 * edit mode.
 */
class MineCacheEditClickListener implements View.OnClickListener {
    final MineCacheActivity activity;

    MineCacheEditClickListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty list restores the label, hides the action, moves the bottom bar down by 60dp
        // and turns off edit mode in the adapter.
        if (activity.cacheAdapter.getItemCount() <= 0) {
            activity.titleView.setRightBtnTxt(activity.getString(R.string.edit));
            activity.titleView.txtRight.setVisibility(View.INVISIBLE);
            activity.clBottom.setTranslationY(DensityUtils.dp2px(activity.activity, 60.0F));
            activity.cacheAdapter.setEditMode(false);
        } else {
            activity.toggleEditMode();
        }
    }
}

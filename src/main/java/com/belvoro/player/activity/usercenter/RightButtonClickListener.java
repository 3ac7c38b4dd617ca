/*
 * Switches the collection list between normal and edit mode through
 * CollectListActivity.toggleEditMode.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 片单编辑/取消按钮, 切换底部编辑栏
 */
class RightButtonClickListener implements View.OnClickListener {
    final CollectListActivity activity;

    RightButtonClickListener(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleEditMode();
    }
}

/*
 * Handles the title bar's left button, starting or stopping every cache task in
 * CacheTaskActivity's adapter and relabelling the button to the opposite action.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;

class CacheTaskToggleAllListener implements View.OnClickListener {

    private final CacheTaskActivity activity;

    CacheTaskToggleAllListener(CacheTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens before the adapter exists. When any task is running, the label becomes
        // start all and all tasks stop; otherwise it becomes cancel all and all start.
        if (activity.taskAdapter != null)
            if (activity.taskAdapter.hasRunningTask()) {
                activity.titleView.txtLeftBtn.setText(activity.getString(R.string.start_all));
                activity.taskAdapter.stopAll();
            } else {
                activity.titleView.txtLeftBtn.setText(activity.getString(R.string.cancel_all));
                activity.taskAdapter.startAll();
            }
    }
}

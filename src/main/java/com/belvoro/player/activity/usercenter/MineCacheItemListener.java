/*
 * Routes taps and long presses on the cache list. A tap goes to the adapter first, which can
 * consume it. Otherwise a group with videoType 2 opens the season screen by its mid, and any other
 * group plays its first task if that file is ready. A long press outside edit mode switches edit
 * mode on, with haptic feedback.
 */
package com.belvoro.player.activity.usercenter;

import android.util.Pair;
import android.view.HapticFeedbackConstants;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.CacheVideoPlayerActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.utils.ListUtils;

class MineCacheItemListener extends RecyclerItemClickListener {
    final MineCacheActivity activity;

    MineCacheItemListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        // When the adapter reports that it handled the tap, nothing else here runs.
        if (activity.cacheAdapter.onItemClick(vh, position)) return;
        // Each adapter row is a Pair, and its first element is the CacheTaskGroup for that row.
        CacheTaskGroup taskGroup = (CacheTaskGroup) ((Pair) activity.cacheAdapter.getData().get(position)).first;

        boolean isTv = 2 == taskGroup.getVideoType().intValue();
        if (isTv) {
            MineCacheSeasonActivity.start(activity.activity, taskGroup.getMid());
        } else if (ListUtils.isNotEmpty(taskGroup.getTasks())) {
            // Only the first task of a non-tv group is used, and a group with an empty task list
            // does nothing on tap.
            CacheTask task = taskGroup.getTasks().get(0);
            if (CacheVideoPlayerActivity.isCacheReady(task)) {
                CacheVideoPlayerActivity.start(activity.activity, taskGroup.getMid(), task.getVideoId(),
                        taskGroup.getTitle(), task.getFilePath());
            } else {
                activity.showErrorMessage("文件不存在，请重新缓存!");
            }
        }
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {
        // Once edit mode is on, a long press is ignored, so it cannot toggle the screen back out
        // of edit mode.
        if (activity.cacheAdapter.isEditMode()) return;
        vh.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        activity.toggleEditMode();
    }
}

/*
 * Handles taps and long presses on rows of CacheTaskActivity's task list. A tap in edit mode goes
 * to the adapter; otherwise it flips the row's download between its running and idle states,
 * relabels the row, and then relabels the title bar's start-all or cancel-all button. A long press
 * enters edit mode.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.okdownload.StatusUtil;
import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.model.CacheTaskInfoModel;

class CacheTaskListAdapter extends RecyclerItemClickListener {

    private final CacheTaskActivity activity;

    CacheTaskListAdapter(CacheTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // handleEditClick returning true means edit mode consumed the tap, so the download state
        // is left alone.
        if (!activity.taskAdapter.handleEditClick(holder, position)) {
            CacheTaskInfoModel cacheTaskInfoModel = (CacheTaskInfoModel) activity.taskAdapter.getData().get(position);
            // The task status is read once before the switch, so the row label follows the action
            // taken and not a later state change.
            StatusUtil.Status status = StatusUtil.b(cacheTaskInfoModel.getDownloadTask());
            TextView textView = (TextView) ((BaseRecyclerAdapter.ViewHolder) holder).getView(R.id.txt_task_status);
            // Pause a queued or running task, resume an idle one
            switch (status) {
                case PENDING:
                case RUNNING:
                    cacheTaskInfoModel.getDownloadTask().e();
                    textView.setText(R.string.state_idle);
                    break;
                case IDLE:
                case UNKNOWN:
                    // An idle or unknown task is resumed through VideoDownloadManager with the
                    // activity's shared download listener, so progress updates keep reaching the
                    // screen.
                    VideoDownloadManager.resumeCacheTask(cacheTaskInfoModel.getDownloadTask(), activity.downloadListener);
                    textView.setText(R.string.state_running);
                    break;
                // Any other status changes nothing but still refreshes the title button below.
                default:
                    break;
            }
            // The title label covers the whole list, not just this row: if any task still runs,
            // the button offers cancel all, otherwise start all.
            if (activity.taskAdapter.hasRunningTask()) {
                activity.titleView.txtLeftBtn.setText(activity.getString(R.string.cancel_all));
            } else {
                activity.titleView.txtLeftBtn.setText(activity.getString(R.string.start_all));
            }
        }
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
        // Long presses during edit mode are ignored, so toggleEditMode cannot switch edit mode
        // back off from here.
        if (!activity.taskAdapter.isEditMode()) {
            // A value of 0 is HapticFeedbackConstants.LONG_PRESS.
            holder.itemView.performHapticFeedback(0);
            activity.toggleEditMode();
        }
    }
}

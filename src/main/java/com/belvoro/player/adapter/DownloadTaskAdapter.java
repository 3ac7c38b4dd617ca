/*
 * Shows download tasks as selectable rows with cover, name, status text and progress, and keeps
 * their status up to date. onBindViewHolder records each task id's position in positionByTaskKey,
 * and the attach and detach callbacks keep holders filled with the rows on screen; refreshTaskItem
 * uses both to rebind one visible row's status through bindStatus. bindStatus reads the state from
 * the download library's StatusUtil and, for the UNKNOWN state, falls back to the stored record in
 * the local episode table. Edit mode shifts the row content right by 36 dp to reveal a checkbox,
 * and selection is kept in selectedStates keyed by position.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.belvoro.player.R;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalEpisodeDownModelDao;
import com.belvoro.player.download.ProgressBarHelper;
import com.belvoro.player.model.CacheTaskInfoModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.HashMap;
import java.util.Locale;

/**
 * 描述：下载任务适配器
 */

public class DownloadTaskAdapter extends SelectableAdapter<CacheTaskInfoModel> {

    /**
     * Holders currently attached to the window, keyed by the adapter position read at attach time;
     * refreshTaskItem and setEditMode look rows up here, so a row that is not attached gets no
     * direct rebind.
     */
    private SparseArray<ViewHolder> holders = new SparseArray<>();
    /**
     * Maps the task id of getDownloadTask() to the position last bound for it. Only
     * onBindViewHolder fills it, so a task that was never bound has no entry and refreshTaskItem
     * ignores it.
     */
    private HashMap<String, Integer> positionByTaskKey = new HashMap<>();
    /**
     * Passed to every task that startAll enqueues; it stays null until setDownloadListener is
     * called.
     */
    private DownloadListener downloadListener;
    /**
     * DAO for the local episode download table, read by bindStatus when the download library
     * reports UNKNOWN.
     */
    private LocalEpisodeDownModelDao episodeDao;

    /**
     * Set only when the attached RecyclerView uses a LinearLayoutManager or a subclass; while it
     * is null, refreshTaskItem and setEditMode treat the whole list as visible.
     */
    private LinearLayoutManager layoutManager;

    public DownloadTaskAdapter(Context context) {
        super(context);
        // The DAO is fetched once here, so the DaoManager session must be ready before this
        // adapter is built.
        episodeDao = DaoManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cache_task;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        holders.put(viewHolder.getAdapterPosition(), viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        // The holder is searched for by value because its key is the position it had at attach
        // time, which need not match its position now.
        int index = holders.indexOfValue(viewHolder);
        if (index >= 0) {
            holders.removeAt(index);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
    }

    @Override
    public boolean onItemClick(RecyclerView.ViewHolder holder, int position) {
        // In edit mode a tap flips the stored selection and sets the checkbox directly without a
        // rebind, then notifies the selection listener; returning true marks the click as
        // consumed. Outside edit mode it returns false and leaves the click alone.
        if (editMode) {
            boolean state = selectedStates.get(position);
            selectedStates.put(position, !state);
            if (holder instanceof ViewHolder) {
                ((RadioButton) ((ViewHolder) holder).getView(R.id.rb_check)).setChecked(!state);
            }
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onItemLongClick(RecyclerView.ViewHolder holder, int position) {
        // Long presses are never consumed.
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RadioButton checkBtn = holder.getView(R.id.rb_check);
        final RelativeLayout mainLayout = holder.getView(R.id.rl_main);
        final ImageView imgCover = holder.getView(R.id.img_cover);
        final TextView txtStatus = holder.getView(R.id.txt_task_status);
        final TextView txtProgress = holder.getView(R.id.txt_progress);
        final TextView txtName = holder.getView(R.id.txt_name);
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        CacheTaskInfoModel taskModel = data.get(position);
        // Records where this task is shown so refreshTaskItem can find the row by task id; the
        // entry is overwritten whenever the task is bound at another position.
        positionByTaskKey.put(String.valueOf(taskModel.getDownloadTask().getId()), position);
        // These offsets match setEditMode: in edit mode the checkbox sits at 0 and the content is
        // shifted 36 dp right, otherwise the checkbox is moved 36 dp off to the left and the
        // content sits at 0.
        if (editMode) {
            checkBtn.setTranslationX(0);
            mainLayout.setTranslationX(DensityUtils.dp2px(context, 36));
        } else {
            checkBtn.setTranslationX(-DensityUtils.dp2px(context, 36));
            mainLayout.setTranslationX(0);
        }
        // Positions that were never selected default to unchecked.
        checkBtn.setChecked(selectedStates.get(position, false));

        ImageLoader2.displayImage(taskModel.getHcover(), imgCover, context, 4);
        // Type id 2 appends the episode number padded to two digits, so name "Show" with episode 3
        // becomes "Show03".
        boolean isMov = taskModel.getTypeid() == 2;
        if (isMov) {
            txtName.setText(taskModel.getName() + String.format(Locale.getDefault(), "%02d", taskModel.getEpisode()));
        } else {
            txtName.setText(taskModel.getName());
        }
        // Status text and progress are set by bindStatus, the same path refreshTaskItem uses for a
        // live update.
        bindStatus(holder, taskModel);
    }

    /**
     * Rebinds only the status part of one row when it is visible. Rows outside the visible range
     * are rebound with notifyItemRangeChanged instead. With 20 items and rows 5..9 visible, that
     * gives (0, 5) and (10, 10).
     */
    public void refreshTaskItem(String tag) {
        // tag must be the task id as a string, matching the keys written in onBindViewHolder; an
        // unknown tag or a stored position that no longer fits data does nothing.
        Integer position = positionByTaskKey.get(tag);
        if (position != null && position >= 0 && position < data.size()) {
            int first = 0;
            int last = getItemCount() - 1;
            if (layoutManager != null) {
                first = layoutManager.findFirstVisibleItemPosition();
                last = layoutManager.findLastVisibleItemPosition();
                if (first > last) {
                    int temp = first;
                    first = last;
                    last = temp;
                }
            }
            if (position >= first && position <= last) {
                try {
                    ViewHolder holder = holders.get(position);
                    CacheTaskInfoModel taskModel = data.get(position);
                    bindStatus(holder, taskModel);
                } catch (Exception e) {
                    System.out.print(e.toString());
                }
            }
            // With no visible rows both finders return -1, so no row is rebound directly and the
            // second range becomes (0, getItemCount()), which refreshes the whole list.
            if (first > 0) {
                notifyItemRangeChanged(0, first);
            }
            if (getItemCount() - 1 - last > 0) {
                notifyItemRangeChanged(last + 1, getItemCount() - 1 - last);
            }
        }
    }

    private void bindStatus(ViewHolder holder, CacheTaskInfoModel taskModel) {
        // A null holder ends here, which is what refreshTaskItem passes for a position with no
        // attached holder.
        if (holder == null || taskModel == null) {
            return;
        }
        final TextView txtStatus = holder.getView(R.id.txt_task_status);
        final TextView txtProgress = holder.getView(R.id.txt_progress);
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        // The status is queried from the download library on each call rather than stored, so the
        // row shows the task as it is at bind time.
        StatusUtil.Status status = StatusUtil.getStatus(taskModel.getDownloadTask());
        // Completed rows show a full bar and the stored size on both sides of the slash; with no
        // stored size the progress text is empty.
        if (status == StatusUtil.Status.COMPLETED) {
            txtStatus.setText(R.string.state_COMPLETED);
            progressBar.setProgress(progressBar.getMax());
            if (taskModel.getFileSize() != null) {
                String size = FileUtil.formatFileSize(taskModel.getFileSize());
                txtProgress.setText(size + "/" + size);
            } else {
                txtProgress.setText("");
            }
        } else {
            // Only IDLE, PENDING and RUNNING get a label here; any other status, UNKNOWN included,
            // starts with empty text.
            switch (status) {
                case IDLE:
                    txtStatus.setText(R.string.state_idle);
                    break;
                case PENDING:
                    txtStatus.setText(R.string.state_pending);
                    break;
                case RUNNING:
                    txtStatus.setText(R.string.state_running);
                    break;
                default:
                    txtStatus.setText("");
            }
            // For UNKNOWN the bar and text are cleared and the label comes from the local episode
            // record matched by mid and vid: stored state 0 shows pending, 1 running, 3 or 4 idle,
            // and any other value or a missing record leaves it empty. unique() expects at most
            // one matching row.
            if (status == StatusUtil.Status.UNKNOWN) {
                progressBar.setProgress(0);
                txtProgress.setText("");
                CacheTask cacheTask = episodeDao.queryBuilder().where(LocalEpisodeDownModelDao.Properties.Mid.eq(taskModel.getMid()), LocalEpisodeDownModelDao.Properties.Vid.eq(taskModel.getVid())).unique();
                if (cacheTask != null && cacheTask.getDownloadStatus() != null) {
                    int downloadState = cacheTask.getDownloadStatus();
                    switch (downloadState) {
                        case 0:
                            txtStatus.setText(R.string.state_pending);
                            break;
                        case 1:
                            txtStatus.setText(R.string.state_running);
                            break;
                        case 3:
                        case 4:
                            txtStatus.setText(R.string.state_idle);
                            break;
                    }
                }
            } else {
                // Other states take progress from the breakpoint info, as downloaded offset over
                // total length with both formatted as sizes; without info the bar and text are
                // cleared.
                BreakpointInfo info = StatusUtil.getCurrentInfo(taskModel.getDownloadTask());
                if (info != null) {
                    ProgressBarHelper.setProgressWithMaxAnimated(
                            progressBar,
                            info.getTotalOffset(),
                            info.getTotalLength(),
                            false
                    );
                    txtProgress.setText(FileUtil.formatFileSize(info.getTotalOffset()) + "/" + FileUtil.formatFileSize(info.getTotalLength()));
                } else {
                    progressBar.setProgress(0);
                    txtProgress.setText("");
                }
            }
        }
    }

    /**
     * startAll hands whatever listener is set at call time to each task it enqueues.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Clears every selection, then moves the checkbox and content only for attached holders in the
     * visible range. The checkbox jumps into place while the content animates. Rows outside the
     * range are rebound as in refreshTaskItem, and the listener is told because the selection
     * changed.
     */
    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Selection is reset on every switch, in either direction.
        selectedStates.clear();
        int first = 0;
        int last = getItemCount() - 1;
        if (layoutManager != null) {
            first = layoutManager.findFirstVisibleItemPosition();
            last = layoutManager.findLastVisibleItemPosition();
            if (first > last) {
                int temp = first;
                first = last;
                last = temp;
            }
        }
        // Only holders whose current adapter position lies in the visible range are changed here;
        // their checkboxes are unchecked directly because selectedStates was just cleared.
        for (int i = holders.size() - 1; i >= 0; i--) {
            ViewHolder holder = holders.valueAt(i);
            if (holder == null || holder.getAdapterPosition() < first || holder.getAdapterPosition() > last) {
                continue;
            }
            RadioButton checkBtn = holder.getView(R.id.rb_check);
            RelativeLayout mainLayout = holder.getView(R.id.rl_main);
            if (checkBtn != null) {
                if (editMode) {
                    checkBtn.setTranslationX(0);
                } else {
                    checkBtn.setTranslationX(-DensityUtils.dp2px(context, 36));
                }
                checkBtn.setChecked(false);
            }
            if (mainLayout != null) {
                if (editMode) {
                    mainLayout.animate().translationX(DensityUtils.dp2px(context, 36));
                } else {
                    mainLayout.animate().translationX(0);
                }
            }
        }
        // Rows outside the visible range are rebound, so onBindViewHolder applies the new offsets
        // and unchecked state there without animation.
        if (first > 0) {
            notifyItemRangeChanged(0, first);
        }
        if (getItemCount() - 1 - last > 0) {
            notifyItemRangeChanged(last + 1, getItemCount() - 1 - last);
        }

        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * 取消全部任务
     */
    public void cancelAll() {
        // Acts only on pending or running tasks; startAll resumes exactly the tasks this loop
        // skips.
        for (int i = 0; i < data.size(); i++) {
            if (StatusUtil.isSameTaskPendingOrRunning(data.get(i).getDownloadTask())) {
                data.get(i).getDownloadTask().cancel();
            }
        }
        // The whole list is redrawn so bindStatus shows each task's new state.
        notifyDataSetChanged();
    }

    /**
     * 开始全部任务
     */
    public void startAll() {
        // Resumes every task that is neither pending nor running, reporting to downloadListener.
        for (int i = 0; i < data.size(); i++) {
            if (!StatusUtil.isSameTaskPendingOrRunning(data.get(i).getDownloadTask())) {
                data.get(i).getDownloadTask().enqueue(downloadListener);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list and stops at the first task that is not completed.
     */
    public boolean isAllCompleted() {
        boolean isAllCompleted = true;
        for (int i = 0; i < data.size(); i++) {
            if (!StatusUtil.isCompleted(data.get(i).getDownloadTask())) {
                isAllCompleted = false;
                break;
            }
        }
        return isAllCompleted;
    }

    /**
     * Removes only the first match. videoResource must be non-null, since equals is called on it.
     * The list is redrawn even when nothing matched.
     */
    public void removeByVideoResource(String videoResource) {
        for (int i = 0; i < data.size(); i++) {
            if (videoResource.equals(data.get(i).getVideoResource())) {
                data.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }
}

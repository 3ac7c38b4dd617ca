/*
 * Lists cached movie groups in a RecyclerView, pairing each group with its watch record, which may
 * be absent, and uses the same edit-mode selection scheme as the episode list. In edit mode, a
 * click flips the entry for that position in selectedStates and notifies selectionListener.
 * setEditMode animates the holders now on screen, using the registry kept by the attach and detach
 * callbacks, and notifies the other positions so they rebind with the right offsets. Binding
 * branches on the group type. Groups of type 2 show a count of their tasks with status 2. Other
 * groups show the size of their first task and the watch progress.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.daogen.CachedEpisode;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

public class CacheMovieAdapter extends SelectableAdapter<Pair<CacheTaskGroup, CachedEpisode>> {

    /**
     * Is only set when the RecyclerView's layout manager is a LinearLayoutManager. If it is null,
     * setEditMode uses the full range from 0 to getItemCount() - 1.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Attached holders keyed by holder identity, so setEditMode can animate the on-screen rows directly
     * instead of rebinding them.
     */
    private SparseArray<ViewHolder> holders = new SparseArray<>();

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mine_cache_movie;
    }

    public CacheMovieAdapter(Context context) {
        super(context);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holders.put(System.identityHashCode(holder), holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holders.delete(System.identityHashCode(holder));
    }

    @Override
    public void toggleSelection(int position) {
    }

    @Override
    public boolean onItemLongClick(RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * Edit mode consumes the click and updates both the stored state and the visible check button
     * at once. Otherwise it returns false, so the click passes on unhandled.
     */
    @Override
    public boolean onItemClick(RecyclerView.ViewHolder holder, int position) {
        //model toggle
        if (editMode) {
            boolean isChecked = selectedStates.get(position);
            selectedStates.put(position, !isChecked);
            if (holder instanceof ViewHolder) {
                ((RadioButton) ((ViewHolder) holder).getView(R.id.rb_check)).setChecked(!isChecked);
            }
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
    }

    /**
     * Selections are cleared on every mode change, before any row is touched. Visible rows are
     * changed through their holders, and all other positions are sent to onBindViewHolder through
     * notifyItemRangeChanged.
     */
    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selectedStates.clear();
        //locating current position, just changing visible holders.
        int startPosition, endPosition;
        startPosition = 0;
        endPosition = getItemCount() - 1;
        if (layoutManager != null) {
            // These return -1 when no item is visible. Then both notification ranges below reduce
            // to one call over the whole list.
            startPosition = layoutManager.findFirstVisibleItemPosition();
            endPosition = layoutManager.findLastVisibleItemPosition();
            // The swap uses sums instead of a temporary variable. Start 9 and end 5 give start 14
            // and end 9, then start 5. The range check needs start to be no greater than end.
            if (startPosition > endPosition) {
                //swap
                startPosition += endPosition;
                endPosition = startPosition - endPosition;
                startPosition = startPosition - endPosition;
            }
        }
        for (int i = holders.size() - 1; i >= 0; i--) {
            ViewHolder target = holders.valueAt(i);
            // Rows outside the visible range are skipped here. They get their offsets through the
            // notifications that follow.
            if (target != null && target.getAdapterPosition() >= startPosition && target.getAdapterPosition() <= endPosition) {
                RadioButton rbCheck = ((RadioButton) target.getView(R.id.rb_check));
                RelativeLayout rlWrap = ((RelativeLayout) target.getView(R.id.rl_main));
                if (rbCheck != null) {
                    if (editMode) {
                        rbCheck.setTranslationX(0);
                    } else {
                        rbCheck.setTranslationX(-DensityUtils.dp2px(context, 36));
                    }
                    rbCheck.setChecked(false);
                }
                if (rlWrap != null) {
                    if (editMode) {
                        rlWrap.animate().translationX(DensityUtils.dp2px(context, 36));
                    } else {
                        rlWrap.animate().translationX(0);
                    }
                }
            }
        }
        // For 12 items with 3 to 7 visible: the first call refreshes positions 0 to 2 and the
        // second refreshes 8 to 11. Visible rows are left alone so their translation animations
        // keep running.
        if (startPosition > 0) {
            notifyItemRangeChanged(0, startPosition);
        }
        if (getItemCount() - 1 - endPosition > 0) {
            notifyItemRangeChanged(endPosition + 1, getItemCount() - 1 - endPosition);
        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * The translations here are set directly and match the end values that setEditMode animates
     * to. A row that was off screen during a mode switch therefore appears already in place.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RadioButton rbCheck = ((RadioButton) holder.getView(R.id.rb_check));
        RelativeLayout rlWrap = ((RelativeLayout) holder.getView(R.id.rl_main));
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtTaskStatus = holder.getView(R.id.txt_task_status);
        TextView txtWatchRecord = holder.getView(R.id.txt_watch_record);
        TextView txtName = ((TextView) holder.getView(R.id.txt_name));

        CacheTaskGroup movie = data.get(position).first;
        if (editMode) {
            rbCheck.setTranslationX(0);
            rlWrap.setTranslationX(DensityUtils.dp2px(context, 36));
        } else {
            rbCheck.setTranslationX(-DensityUtils.dp2px(context, 36));
            rlWrap.setTranslationX(0);
        }
        // A position with no stored state reads as unselected. This clears checks carried over by
        // recycled holders.
        rbCheck.setChecked(selectedStates.get(position, false));
        ImageLoader2.displayRounded(movie.getCover(), imgCover, context, 4);
        txtName.setText(movie.getName());
        // The first part of the status is getEpisodeCount() and the second is the number of tasks
        // whose status equals 2. A null status never counts. With an episode count of 10 and 4
        // matching tasks, the text reads "共10集/已缓存4集".
        if (2 == movie.getType()) {
            List<CacheTask> episodes = movie.getTasks();
            int total = 0;
            for (int i = 0; i < episodes.size(); i++) {
                CacheTask episode = episodes.get(i);
                if (episode.getStatus() != null && 2 == episode.getStatus()) {
                    total++;
                }
            }
            txtTaskStatus.setText("共" + movie.getEpisodeCount() + "集/已缓存" + total + "集");
            // INVISIBLE keeps the space of the watch record line, so rows of both kinds keep the
            // same layout height.
            txtWatchRecord.setVisibility(View.INVISIBLE);
        } else {
            // This must be set back to VISIBLE, because a recycled holder may have been hidden by
            // the branch above.
            txtWatchRecord.setVisibility(View.VISIBLE);
            // A group with no tasks blanks both lines and does not read element 0.
            if (ListUtils.isEmpty(movie.getTasks())) {
                txtTaskStatus.setText("");
                txtWatchRecord.setText("");
            } else {
                // Only the first task counts for the size and watch record of this kind of group.
                CacheTask task = movie.getTasks().get(0);
                if (task.getSize() != null)
                    txtTaskStatus.setText(FileUtil.formatSize(task.getSize()));
                else
                    txtTaskStatus.setText("");
                CachedEpisode episode = data.get(position).second;
                if (episode != null) {
                    // If the row is not finished, it shows the absolute remaining duration. If no
                    // watch record exists, it shows the never-watched label.
                    if (WatchRecordAdapter.isFinished(0, episode.getPosition(), episode.getDuration())) {
                        txtWatchRecord.setText("已看完");
                    } else
                        txtWatchRecord.setText("剩余" + com.belvoro.player.utils.TimeUtils.formatDuration(
                                "" + Math.abs(episode.getDuration() - episode.getPosition()))
                                + "未看");
                } else txtWatchRecord.setText("未观看");
            }

        }
    }
}

/*
 * Shows the cached episodes of one series in a RecyclerView list, where each row pairs a download
 * task with its watch progress, which may be absent. Rows have a check button and a content
 * wrapper, and both are shifted horizontally to enter or leave a selection mode. In selection
 * mode, clicks flip the per-position state in selectedStates and notify selectionListener.
 * setEditMode moves the rows that are on screen directly and sends range-change notifications for
 * the rest, so onBindViewHolder redraws those off-screen rows with the right offsets. Attach and
 * detach callbacks keep the registry of live holders that setEditMode walks.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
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
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.Locale;

public class CacheEpisodeAdapter extends SelectableAdapter<Pair<CacheTask, CachedEpisode>> {

    /**
     * The group whose cover and name every row shows. Only the episode number and size differ from
     * row to row.
     */
    private CacheTaskGroup series;

    /**
     * Stays null unless the RecyclerView uses a LinearLayoutManager. With null, setEditMode treats
     * every position as visible.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Attached holders keyed by holder identity, used by setEditMode to animate visible rows in place.
     */
    private SparseArray<ViewHolder> holders = new SparseArray<>();

    public CacheEpisodeAdapter(Context context, CacheTaskGroup series) {
        super(context);
        this.series = series;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mine_cache_movie;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Holders leave this map on detach, so it only holds rows that are attached now.
        // setEditMode changes exactly these rows in place.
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
     * Consumes the click only in edit mode. The check button of the clicked holder is flipped
     * directly, without a rebind. Outside edit mode it returns false, so the click is left
     * unhandled.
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
     * Each mode switch clears all selections. Example with 20 items and positions 5 to 9 visible:
     * holders at 5 to 9 are moved in place, then positions 0 to 4 and 10 to 19 are notified. If
     * nothing is visible, both ends are -1, so only the second notification fires, and it covers
     * all 20 positions.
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
            startPosition = layoutManager.findFirstVisibleItemPosition();
            endPosition = layoutManager.findLastVisibleItemPosition();
            // Swaps the two values by arithmetic, so the range check below always gets start no
            // greater than end.
            if (startPosition > endPosition) {
                //swap
                startPosition += endPosition;
                endPosition = startPosition - endPosition;
                startPosition = startPosition - endPosition;
            }
        }
        // The check button jumps straight to its new offset, while the wrapper slides by 36dp
        // through its view animator.
        for (int i = holders.size() - 1; i >= 0; i--) {
            ViewHolder target = holders.valueAt(i);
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
        // Only rows outside the visible range are rebound. Rebinding the visible ones would set
        // their translation at once and cut short the animation started above.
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
     * Binding sets the offsets directly and does not animate them. These are the same end values
     * that setEditMode animates toward, so a recycled row matches the current mode.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RadioButton rbCheck = holder.getView(R.id.rb_check);
        RelativeLayout rlWrap = holder.getView(R.id.rl_main);
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtTaskStatus = holder.getView(R.id.txt_task_status);
        TextView txtWatchRecord = holder.getView(R.id.txt_watch_record);
        TextView txtName = holder.getView(R.id.txt_name);

        CacheTask episode = data.get(position).first;

        if (editMode) {
            rbCheck.setTranslationX(0);
            rlWrap.setTranslationX(DensityUtils.dp2px(context, 36));
        } else {
            rbCheck.setTranslationX(-DensityUtils.dp2px(context, 36));
            rlWrap.setTranslationX(0);
        }
        // Unselected positions default to false, so a recycled holder never keeps an old check.
        rbCheck.setChecked(selectedStates.get(position, false));
        ImageLoader2.displayRounded(series.getCover(), imgCover, context, 4);
        // The episode number is padded to two digits after the series name. Episode 3 of a series
        // named "Show" gives "Show03".
        txtName.setText(series.getName() + String.format(Locale.getDefault(), "%02d", episode.getEpisode()));

        // With no known size, the status text is blanked so a recycled row shows no stale size.
        if (episode.getSize() != null)
            txtTaskStatus.setText(FileUtil.formatSize(episode.getSize()));
        else txtTaskStatus.setText("");
        CachedEpisode ce = data.get(position).second;
        if (ce != null) {
            // If the episode is not finished, the remaining time is the absolute gap between
            // duration and position, passed as a string. Duration 3600 and position 1200 give
            // "2400". If no watch record exists, the never-watched label is shown.
            if (WatchRecordAdapter.isFinished(0, ce.getPosition(), ce.getDuration())) {
                txtWatchRecord.setText("已看完");
            } else
                txtWatchRecord.setText("剩余" + com.belvoro.player.utils.TimeUtils.formatDuration(
                        "" + Math.abs(ce.getDuration() - ce.getPosition()))
                        + "未看");
        } else txtWatchRecord.setText("未观看");
    }
}

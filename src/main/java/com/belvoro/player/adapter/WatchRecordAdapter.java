/*
 * Lists watch records with a selectable edit mode, built on SelectableAdapter's editMode,
 * selectedStates and selectionListener. setEditMode and onItemClick change state and notify rows
 * with integer payloads. The payload overload of onBindViewHolder applies those payloads, while a
 * full bind redraws cover, progress, duration, title, remaining time and date. isFinished decides
 * whether a record counts as watched, and refreshCheckedState uses it to preselect finished
 * records.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.model.WatchRecordModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class WatchRecordAdapter extends SelectableAdapter<WatchRecordModel> {

    /**
     * These double as bind payloads: MODE_NORMAL replays the edit-mode slide, and MODE_EDIT
     * refreshes only the check box.
     */
    public static final int MODE_NORMAL = 1;
    public static final int MODE_EDIT = 2;
    /**
     * Set only when the attached RecyclerView uses a LinearLayoutManager. Without it, setEditMode
     * treats every row as visible.
     */
    private LinearLayoutManager layoutManager;

    public WatchRecordAdapter(Context context) {
        super(context);
    }


    /**
     * Switches edit mode: visible rows are animated through a payload, the others are rebound.
     */
    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // 1. clear all pre items
        selectedStates.clear();

        int start, end;

        start = 0;
        // Without a layout manager the whole list gets the animated payload bind.
        end = getItemCount() - 1;
        if (layoutManager != null) {
            start = layoutManager.findFirstVisibleItemPosition();
            end = layoutManager.findLastVisibleItemPosition();

            // Normalises the pair so that the range count computed below, end - start + 1, is
            // positive.
            if (start > end) {
                // must swap to: start < end
                int r = end;
                end = start;
                start = r;
            }
        }

        // notify select list
        notifyItemRangeChanged(start, end - start + 1, MODE_NORMAL);

        // start already 0
        if (start > 0) {
            // Rows outside the visible range get a full bind with no payload, so they redraw in
            // the new mode without animating. For example, with rows 3 to 7 visible out of 10,
            // rows 3 to 7 animate, while rows 0 to 2 and 8 to 9 are rebound.
            notifyItemRangeChanged(0, start);
        }

        // end already last one
        if (getItemCount() - 1 - end > 0) {
            notifyItemRangeChanged(end + 1, getItemCount() - 1 - end);
        }

        // The listener is told after the selection was cleared, so it can react to the empty
        // selection.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    @Override
    public boolean onItemClick(RecyclerView.ViewHolder viewHolder, int index) {
        // In edit mode the click flips the stored state and rebinds the row with MODE_EDIT, so
        // only its check box changes. Returning true marks the click as consumed; outside edit
        // mode the method returns false.
        if (editMode) {
            boolean checked = selectedStates.get(index);
            selectedStates.put(index, !checked);
            notifyItemChanged(index, MODE_EDIT);
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onItemLongClick(RecyclerView.ViewHolder viewHolder, int index) {
        return false;
    }

    /**
     * Selects exactly the finished records, replacing the states for indices 0 to count minus one,
     * then rebinds every row and notifies the listener.
     */
    public void refreshCheckedState() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            WatchRecordModel record = data.get(i);
            boolean finished = isFinished(record.getTail(), record.getDuration(), record.getSec());
            selectedStates.put(i, finished);
        }
        notifyDataSetChanged();

        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Calls super first, then keeps the layout manager for setEditMode's visible-range lookup.
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, passed to the superclass's three-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {

            // Payloads can repeat when several notifications merge before one bind. The TreeSet
            // drops duplicates and sorts them, so MODE_NORMAL (1) is applied before MODE_EDIT (2).
            // Every payload must be an Integer for the cast below.
            List<Object> integers = new ArrayList<>(new TreeSet<>(payloads));

            for (int index = 0; index < integers.size(); index++) {
                int msg = (Integer) integers.get(index);
                switch (msg) {
                    case MODE_NORMAL: {
                        RadioButton rb_check = holder.getView(R.id.rb_check);
                        RelativeLayout rl_main = holder.getView(R.id.rl_main);
                        if (editMode) {
                            rb_check.setTranslationX(0);
                            // The check box jumps into place at once while rl_main animates 36dp
                            // to the right, so the row slides over to reveal the box.
                            rl_main.animate().translationX(DensityUtils.dp2px(context, 36.0F));
                        } else {
                            // Outside edit mode the box is parked 36dp to the left and the row
                            // animates back to 0.
                            rb_check.setTranslationX(-DensityUtils.dp2px(context, 36.0F));
                            rl_main.animate().translationX(0);
                        }
                        // A mode switch always unchecks the box, matching the selectedStates that
                        // setEditMode cleared.
                        rb_check.setChecked(false);
                        break;
                    }
                    case MODE_EDIT: {
                        RadioButton rb_check = holder.getView(R.id.rb_check);
                        rb_check.setChecked(selectedStates.get(position));
                        break;
                    }
                }
            }
        }
    }

    /**
     * The negation of isFinished with the same arguments.
     */
    public static boolean isUnfinished(int tail, int duration, int sec) {
        return !isFinished(tail, duration, sec);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        RadioButton rb_check = holder.getView(R.id.rb_check);
        RelativeLayout rl_main = holder.getView(R.id.rl_main);
        ImageView ivImg = holder.getView(R.id.img_cover);
        ProgressBar progress = holder.getView(R.id.progressBar);
        TextView durLabel = holder.getView(R.id.txt_dur);
        TextView tvTitle = holder.getView(R.id.txt_name);
        TextView tvSurplus = holder.getView(R.id.txt_time_left);
        TextView tvDate = holder.getView(R.id.txt_time_date);

        WatchRecordModel model = data.get(position);

        // The watched share in percent, with the divisor held at 1 or more. For example, duration
        // 1800 and sec 3600 give 50.0, and the int cast below drops any fraction.
        float report = model.getDuration() * 100.0F / (Math.max(model.getSec(), 1));

        if (editMode) {
            rb_check.setTranslationX(0);
            // Same positions as the payload path, but set directly so that a full bind does not
            // animate.
            rl_main.setTranslationX(DensityUtils.dp2px(context, 36.0F));
        } else {
            rb_check.setTranslationX(-DensityUtils.dp2px(context, 36.0F));
            rl_main.setTranslationX(0);
        }
        // Rows with no stored state show unchecked.
        rb_check.setChecked(selectedStates.get(position, false));

        ImageLoader2.loadRounded(model.getHcover(), ivImg, context, 4);
        progress.setProgress((int) report);
        durLabel.setText(TimeUtils.formatSeconds(model.getSec() + ""));
        String name = model.getMname();
        // Type 2 appends the episode through a string resource, and types 3 and 4 show the subject
        // instead of the name. Other types keep the name.
        switch (model.getTypeid()) {
            case 2:
                name = name.concat(String.format(context.getString(R.string.str_index_episode_s), model.getEpisode()));
                break;
            case 3:
            case 4:
                name = model.getSubject();
                break;
        }
        tvTitle.setText(name);

        // Finished rows show "已看完" ("watched"). Others show "观看剩余：" ("time left:") with the
        // absolute gap between sec and duration.
        if (isFinished(model.getTail(), model.getDuration(), model.getSec())) {
            tvSurplus.setText("已看完");
        } else {
            tvSurplus.setText("观看剩余：" + TimeUtils.formatDuration(Math.abs(model.getSec() - model.getDuration()) + ""));
        }
        tvDate.setText(TimeUtils.formatDate(model.getModifyAt()));
    }

    /**
     * A record counts as watched when it reached the tail mark (if one is set),
     * otherwise when at least 98% was played and no more than 120 seconds remain.
     */
    public static boolean isFinished(int tail, int duration, int sec) {
        if (tail > 0) {
            // duration 有可能大于tail
            return duration >= tail;
        }

        // For example, with tail 0 and sec 3600, duration 3540 gives 0.983 with 60s left, so the
        // record is finished, while duration 3500 gives 0.972 and is not. With sec 10000 and
        // duration 9850 the ratio is 0.985, but 150s remain, so false. With sec 0 the float
        // division yields infinity or NaN instead of throwing. Neither is below 0.98, so the
        // outcome rests on the 120-second check.
        float pd = (duration * 1f / sec);
        if (pd < 0.98 || sec - duration > 2 * 60) {
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_watch_record;
    }
}

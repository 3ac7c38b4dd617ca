/*
 * Shows the user's saved movies as selectable cells and keeps an edit mode in which taps toggle a
 * per-position checked state held in the base class's selectedStates. Changes to that state reach
 * the list as partial updates: PAYLOAD_SELECTION redraws the edit-mode decoration and check box,
 * and PAYLOAD_CHECKED redraws only the check box. Both are handled by the payload overload of
 * onBindViewHolder without reloading the cover. The layout manager captured on attach lets
 * setEditMode and updateLookOverState send payload updates to the visible rows and plain updates
 * to the rest. After each change the selection listener, if set, is told.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class MovieSelectAdapter extends SelectableAdapter<MovieListItemModel> {
    /**
     * Payload values are sorted numerically in onBindViewHolder, so SELECTION (1) is applied
     * before CHECKED (2) when both arrive together.
     */
    public static final int PAYLOAD_SELECTION = 1;
    public static final int PAYLOAD_CHECKED = 2;

    /**
     * Null until the adapter is attached to a RecyclerView with a LinearLayoutManager; without it,
     * refreshes treat the whole list as the visible range.
     */
    private LinearLayoutManager layoutManager;

    public MovieSelectAdapter(Context activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mine_movie_item;
    }

    @Override
    public boolean onItemLongClick(RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public boolean onItemClick(RecyclerView.ViewHolder holder, int position) {
        // In edit mode a tap flips the row's state and returns true to show it was consumed;
        // outside edit mode it returns false and leaves the tap to the caller.
        if (editMode) {
            boolean isRecord = selectedStates.get(position);
            selectedStates.put(position, !isRecord);
            // Only the check box needs redrawing, so the narrow payload avoids rebinding the
            // cover.
            notifyItemChanged(position, PAYLOAD_CHECKED);
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Entering or leaving edit mode always starts from an empty selection.
        selectedStates.clear();
        // These defaults cover every item and are used when no layout manager is known.
        int selectionStart = 0, selectionEnd = getItemCount() - 1;
        if (layoutManager != null) {
            selectionStart = layoutManager.findFirstVisibleItemPosition();
            selectionEnd = layoutManager.findLastVisibleItemPosition();
            // swap so that start <= end
            if (selectionStart > selectionEnd) {
                // Swaps by sums without a temporary: start 7 and end 3 give start 10, then end 10
                // − 3 = 7, then start 10 − 7 = 3.
                selectionStart = selectionStart + selectionEnd;
                selectionEnd = selectionStart - selectionEnd;
                selectionStart = selectionStart - selectionEnd;
            }
        }
        // Visible rows get the lightweight PAYLOAD_SELECTION update; the count is inclusive, so
        // rows 2 through 6 give a count of 5.
        notifyItemRangeChanged(selectionStart, selectionEnd - selectionStart + 1, MovieSelectAdapter.PAYLOAD_SELECTION);
        // Positions before and after the visible range are passed to notifyItemRangeChanged separately: from 0 up to
        // selectionStart, and after selectionEnd.
        if (selectionStart > 0) {
            // Off-screen rows get no payload, so they receive a full bind whenever they are bound
            // again.
            notifyItemRangeChanged(0, selectionStart);
        }
        // Rows after the visible range: with 10 items and selectionEnd 6, 10 − 1 − 6 = 3 rows
        // starting at 7.
        if (getItemCount() - 1 - selectionEnd > 0) {
            notifyItemRangeChanged(selectionEnd + 1, getItemCount() - 1 - selectionEnd);
        }
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged();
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, which is left to the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // The TreeSet drops duplicate payloads merged from several notifications and puts them
            // in order; every payload must be an Integer or the cast below fails.
            List<Object> sortedPayloads = new ArrayList<>(new TreeSet<>(payloads));
            for (int i = 0; i < sortedPayloads.size(); i++) {
                int type = (Integer) sortedPayloads.get(i);
                switch (type) {
                    case PAYLOAD_SELECTION: {
                        RelativeLayout rlBase = holder.getView(R.id.rl_base);
                        View viewBg = holder.getView(R.id.view_bg);
                        RadioButton rbCheck = holder.getView(R.id.rb_check);
                        // setForeground on this layout is only called on API 23 and up; the ripple
                        // is removed in edit mode and restored outside it.
                        if (Build.VERSION.SDK_INT >= 23) {
                            rlBase.setForeground(editMode ? null : ContextCompat.getDrawable(context, R.drawable.default_ripple));
                        }
                        viewBg.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
                        rbCheck.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
                        // Positions never put in the map read as unchecked.
                        rbCheck.setChecked(selectedStates.get(position, false));
                    }
                    break;
                    case PAYLOAD_CHECKED: {
                        RadioButton radioButton = holder.getView(R.id.rb_check);
                        radioButton.setChecked(selectedStates.get(position));
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The full bind sets the cover and episode line, then applies the same edit-mode
        // decoration as PAYLOAD_SELECTION, so both paths must be kept in step.
        RelativeLayout rlBase = holder.getView(R.id.rl_base);
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtLastEpisode = holder.getView(R.id.txt_last_episode);
        View viewBg = holder.getView(R.id.view_bg);
        RadioButton rbCheck = holder.getView(R.id.rb_check);
        MovieListItemModel model = data.get(position);
        ImageLoader2.displayImage(model.getVcover(), imgCover, context);
        if (TextUtils.isEmpty(model.getLatestEpisode())) {
            txtLastEpisode.setVisibility(View.GONE);
        } else {
            txtLastEpisode.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(context.getString(R.string.str_release_to));
            builder.append(context.getString(R.string.space));
            // Only the episode text after the prefix and space is colored.
            int index = builder.length();
            builder.append(model.getLatestEpisode());
            builder.setSpan(new ForegroundColorSpan(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_subject1_color)),
                    index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtLastEpisode.setText(builder);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            rlBase.setForeground(editMode ? null : ContextCompat.getDrawable(context, R.drawable.default_ripple));
        }
        viewBg.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        rbCheck.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        rbCheck.setChecked(selectedStates.get(position, false));
    }

    /**
     * Replaces the selection with each item's look-over flag: a model whose getLookOver() is 1
     * becomes checked and any other value unchecked. It then refreshes rows the same way
     * setEditMode does and notifies the listener.
     */
    public void updateLookOverState() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            MovieListItemModel model = data.get(i);
            selectedStates.put(i, model.getLookOver() == 1);
        }
        int selectionStart = 0, selectionEnd = getItemCount() - 1;
        if (layoutManager != null) {
            selectionStart = layoutManager.findFirstVisibleItemPosition();
            selectionEnd = layoutManager.findLastVisibleItemPosition();
            // swap so that start <= end
            if (selectionStart > selectionEnd) {
                selectionStart = selectionStart + selectionEnd;
                selectionEnd = selectionStart - selectionEnd;
                selectionStart = selectionStart - selectionEnd;
            }
        }
        // Same split as setEditMode: a payload update for visible rows and a full rebind for the
        // rest.
        notifyItemRangeChanged(selectionStart, selectionEnd - selectionStart + 1, MovieSelectAdapter.PAYLOAD_SELECTION);
        if (selectionStart > 0) {
            notifyItemRangeChanged(0, selectionStart);
        }
        if (getItemCount() - 1 - selectionEnd > 0) {
            notifyItemRangeChanged(selectionEnd + 1, getItemCount() - 1 - selectionEnd);
        }
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged();
        }
    }
}

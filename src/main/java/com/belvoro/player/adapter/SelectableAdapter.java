/*
 * Adds multi-selection to BaseRecyclerAdapter through an edit-mode flag and a SparseBooleanArray
 * that maps adapter positions to checked state. Bulk operations (edit mode, select all, deselect
 * all, removal) rewrite the map, refresh the whole list and then tell the optional
 * OnSelectionChangedListener. Single-item select and deselect only refresh their own row. Because
 * states are keyed by position, they must be cleared or rebuilt whenever items move, as
 * removeSelectedItems does.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SelectableAdapter<T> extends BaseRecyclerAdapter<T> {
    protected boolean editMode = false;

    /**
     * Positions absent from the map count as unselected.
     */
    protected SparseBooleanArray selectedStates = new SparseBooleanArray();

    protected OnSelectionChangedListener selectionListener;

    public SelectableAdapter(Fragment fragment) {
        super(fragment);
    }

    public SelectableAdapter(Context context) {
        super(context);
    }

    public SelectableAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public void setSelectionListener(OnSelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selectedStates.clear();
        notifyDataSetChanged();
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged();
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void selectAll() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            selectedStates.put(i, true);
        }
        notifyDataSetChanged();
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged();
        }
    }

    public void deselectAll() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            selectedStates.put(i, false);
        }
        notifyDataSetChanged();
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged();
        }
    }

    public void removeSelectedItems() {
        // Walks from the end so removing an item does not shift positions still to be checked:
        // with items 1 and 3 selected out of 5, item 3 is removed first, then item 1. Going
        // forward, removing 1 first would move the old item 4 into position 3.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (selectedStates.get(i, false)) {
                selectedStates.put(i, false);
                data.remove(i);
            }
        }
        // Positions shift after removal, so old states are dropped rather than reused.
        selectedStates.clear();
        notifyDataSetChanged();
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged();
        }
    }

    public abstract boolean onItemClick(RecyclerView.ViewHolder holder, int position);

    public abstract boolean onItemLongClick(RecyclerView.ViewHolder holder, int position);


    /**
     * Notifies the listener once; select and deselect on their own do not notify it.
     */
    public void toggleSelection(int position) {
        if (selectedStates.get(position, false)) {
            deselect(position);
        } else {
            select(position);
        }
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged();
        }
    }

    public void select(int position) {
        selectedStates.put(position, true);
        notifyItemChanged(position);
    }

    public void deselect(int position) {
        selectedStates.put(position, false);
        notifyItemChanged(position);
    }

    /**
     * Returns the live map, so changes the caller makes affect the adapter's state.
     */
    public SparseBooleanArray getSelectedItems() {
        return selectedStates;
    }

    public boolean isAllSelected() {
        int selected = selectedStates.size();
        int itemCount = getItemCount();
        // Fewer entries than items means some position was never selected, so not all are
        // selected; otherwise any false entry fails the check.
        if (selected < itemCount)
            return false;

        return -1 == selectedStates.indexOfValue(false);
    }

    public int getSelectedCount() {
        int count = 0;
        // Counts only positions below the item count, so entries beyond it are ignored.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (selectedStates.get(i, false)) {
                count++;
            }
        }
        return count;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
}

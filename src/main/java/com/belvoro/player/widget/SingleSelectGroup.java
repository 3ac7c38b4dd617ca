/*
 * Keeps a set of views keyed by their view ids so that at most one is selected. Every view shares
 * one TabClickListener, which updates selection state and calls the OnItemSelectListener.
 * selectedId starts at -1, meaning nothing is selected.
 */
package com.belvoro.player.widget;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 单选合集，提供一个tab切换的功能。合集中只有一项选中的状态。
 *
 * @see RadioButton
 */

public class SingleSelectGroup<T extends View> {

    SparseArray<T> views = new SparseArray<>();
    int selectedId = -1;
    protected OnItemSelectListener<T> listener;
    private View.OnClickListener clickListener = new TabClickListener(this);

    public SingleSelectGroup() {
    }

    /**
     * 监听改变。
     */
    public interface OnItemSelectListener<T> {
        void onItemSelected(int id, T view);

        void onItemDeselected(int id, @Nullable T view);
    }

    public void setOnItemSelectListener(OnItemSelectListener<T> l) {
        listener = l;
    }

    /**
     * Views with the same id overwrite each other in the array, and every view registered here
     * starts unselected.
     */
    public void setViews(T... views) {
        this.views.clear();
        for (int i = 0; i < views.length; i++) {
            this.views.put(views[i].getId(), views[i]);
            views[i].setOnClickListener(clickListener);
            views[i].setSelected(false);
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void onItemClick(View view, int id) {
        //双击已选中的项时调用。
    }

    /**
     * Hook checked before any selection change; returning true drops the click entirely, including
     * the double-click check on the selected item.
     */
    public boolean shouldInterceptClick(View view, int id, int selectedId) {
        return false;
    }

    /**
     * 用于不点击，但是执行该View的click事件。
     */
    public void clickById(int id) {
        // Going through performClick makes selection and listener calls happen exactly as for a
        // touch; an id that was never registered is ignored.
        if (views.get(id) != null)
            views.get(id).performClick();
    }

}

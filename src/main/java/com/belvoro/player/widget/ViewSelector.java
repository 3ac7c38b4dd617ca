/*
 * Keeps a single selection across a group of views. setViews gives each view a listener that calls
 * select with the view's id, and select marks the matching view, clears the rest and remembers the
 * match for getSelectedId. setViews must run before select, and it replaces any click listener the
 * views already had. If several views share an id, all of them are selected and the last one is
 * remembered.
 */
package com.belvoro.player.widget;

import android.view.View;

/**
 * 一组View中只有一个处于选中状态，点击其中一个即选中它
 */
public class ViewSelector<T extends View> {

    private T[] views;
    private T selected;

    public void setViews(T[] views) {
        this.views = views;
        for (T view : views) {
            view.setOnClickListener(new SelectClickListener(this));
        }
    }

    /**
     * 选中id对应的View，其余取消选中；id不在这组View中时全部取消选中
     */
    public void select(int id) {
        selected = null;
        for (T view : views) {
            boolean isSelected = view.getId() == id;
            view.setSelected(isSelected);
            if (isSelected) {
                selected = view;
            }
        }
    }

    /**
     * @return 选中View的id，没有选中时为View.NO_ID
     */
    public int getSelectedId() {
        return selected == null ? View.NO_ID : selected.getId();
    }

    static class SelectClickListener implements View.OnClickListener {

        final ViewSelector<?> selector;

        SelectClickListener(ViewSelector<?> selector) {
            this.selector = selector;
        }

        @Override
        public void onClick(View v) {
            selector.select(v.getId());
        }
    }
}

/*
 * A LinearLayoutManager paired with a LinearSnapHelper. attach must be called to install the
 * manager, the snap helper and a scroll listener. After that, each time scrolling stops, the
 * snapped item is reported through onItemSelected, unless it is the item already selected. After
 * every layout pass and scroll step, transformChildren computes each visible child's offset from
 * the center line and hands it to the ItemTransformer.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊布局: 横向(或纵向)排列, 停下时居中吸附到一项并回调选中, 滚动时对每一项做变换
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        // LinearLayoutManager does not use the context
        super(null, orientation, false);
    }

    /**
     * 绑定到RecyclerView并先滚到指定的一项
     */
    public void attach(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(GalleryLayoutManager.this);
                    if (snapView != null) {
                        dispatchSelected(snapView, getPosition(snapView));
                    }
                }
            }
        });
        // The start item counts as selected, so stopping on it gives no callback until the user
        // moves to another item.
        selectedPosition = position;
        scrollToPosition(position);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The transform runs after super, so offsets use the positions after this scroll step.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void dispatchSelected(View view, int position) {
        // Repeats of the current position and NO_POSITION are ignored. Each change fires once and
        // updates selectedPosition.
        if (position != selectedPosition && position != RecyclerView.NO_POSITION) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, view, position);
            }
        }
    }

    /**
     * offset是子项中心到中线的距离与子项大小之比, 居中时为0
     */
    private void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: horizontal with width 1080, so center is 540. A child spanning 700 to 1000
            // has center 850 and size 300, giving an offset of about 1.03.
            float childCenter = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float size = horizontal ? child.getWidth() : child.getHeight();
            // A child of zero size gets an offset of 0, which avoids dividing by zero.
            itemTransformer.applyTransform(this, child, size > 0 ? (childCenter - center) / size : 0);
        }
    }

    public interface ItemTransformer {
        void applyTransform(GalleryLayoutManager galleryLayoutManager, View view, float offset);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}

/*
 * Computes per-item offsets for a RecyclerView laid out in spanCount columns, or rows for a
 * horizontal list. It uses one spacing across a line, one between lines, and optional outer edges.
 * Fields are set through the constructors or the chainable setters and read in getItemOffsets.
 * That method maps each adapter position past the headers to a column and a line, splits the cross
 * spacing so every cell loses the same total width, and then picks leading and trailing main-axis
 * gaps by line.
 */
package com.belvoro.player.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表/网格 item 间距：横向间距、纵向间距，可含边缘间距；orientation 为列表滚动方向
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount = 1;
    private int horizontalSpacing;
    private int verticalSpacing;
    private boolean includeEdge;
    private int orientation = RecyclerView.VERTICAL;
    /**
     * 边缘间距，-1 时与 item 间距相同
     */
    private int edgeSpacing = -1;
    /**
     * 末尾边缘间距，-1 时与边缘间距相同
     */
    private int endSpacing = -1;
    /**
     * 列表头部不加间距的 item 数
     */
    private int headerCount;

    public GridSpacingDecoration() {
    }

    public GridSpacingDecoration(int spacing) {
        setSpacing(spacing);
    }

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this(spanCount, horizontalSpacing, verticalSpacing, false);
    }

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this(spanCount, horizontalSpacing, verticalSpacing, includeEdge, 0);
    }

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge, int headerCount) {
        this.spanCount = Math.max(1, spanCount);
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
    }

    public GridSpacingDecoration setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
        return this;
    }

    public GridSpacingDecoration setSpacing(int spacing) {
        this.horizontalSpacing = spacing;
        this.verticalSpacing = spacing;
        return this;
    }

    public GridSpacingDecoration setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        return this;
    }

    public GridSpacingDecoration setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        return this;
    }

    public GridSpacingDecoration setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }

    /**
     * @param orientation 0 横向列表，1 纵向列表
     */
    public GridSpacingDecoration setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public GridSpacingDecoration setEdgeSpacing(int edgeSpacing) {
        this.edgeSpacing = edgeSpacing;
        return this;
    }

    public GridSpacingDecoration setEndSpacing(int endSpacing) {
        this.endSpacing = endSpacing;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Header items, and a view whose position is NO_POSITION, land below zero and get no
        // offsets from this code.
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            return;
        }
        int count = state.getItemCount() - headerCount;
        int column = position % spanCount;
        int line = position / spanCount;
        // Index of the last line; 10 items in 3 columns give (10 - 1) / 3 = 3.
        int lastLine = (count - 1) / spanCount;
        boolean vertical = orientation == RecyclerView.VERTICAL;
        // 同一行内的间距（垂直列表为左右，水平列表为上下）
        int crossSpacing = vertical ? horizontalSpacing : verticalSpacing;
        // 行与行之间的间距
        int mainSpacing = vertical ? verticalSpacing : horizontalSpacing;

        int crossEdge = includeEdge ? (edgeSpacing >= 0 ? edgeSpacing : crossSpacing) : 0;
        // 每个 item 分到的同一行间距之和相同，各列宽度一致
        int share = (2 * crossEdge + (spanCount - 1) * crossSpacing) / spanCount;
        int crossStart = crossEdge + column * (crossSpacing - share);
        // Without edges the same setup gives a share of 8 and start/end offsets of 0/8, 4/4 and
        // 8/0.
        int crossEnd = share - crossStart;

        int mainStart;
        int mainEnd;
        if (includeEdge) {
            int edge = edgeSpacing >= 0 ? edgeSpacing : mainSpacing;
            int end = endSpacing >= 0 ? endSpacing : edge;
            // With edges, the first line gets the leading edge, the last line gets the end gap,
            // and every other line puts its spacing after itself.
            mainStart = line == 0 ? edge : 0;
            mainEnd = line == lastLine ? end : mainSpacing;
        } else {
            // Without edges, the spacing goes before every line except the first, so nothing sits
            // outside the outer lines.
            mainStart = line > 0 ? mainSpacing : 0;
            mainEnd = 0;
        }

        if (vertical) {
            outRect.set(crossStart, mainStart, crossEnd, mainEnd);
        } else {
            outRect.set(mainStart, crossStart, mainEnd, crossEnd);
        }
    }
}

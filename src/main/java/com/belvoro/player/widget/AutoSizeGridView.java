/*
 * The grid measures its full content height instead of the height its parent offers, so every row
 * is laid out.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度随内容展开的 GridView（放在滚动容器内时显示全部项）
 */
public class AutoSizeGridView extends GridView {

    public AutoSizeGridView(Context context) {
        super(context);
    }

    public AutoSizeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec, whose top two bits hold the
        // mode. With AT_MOST the grid grows to the total height of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

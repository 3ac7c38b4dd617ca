/*
 * A FrameLayout whose child with id container can be dragged through a ViewDragHelper using
 * FlingDragCallback. Interception and touch handling are both delegated to the helper, and
 * computeScroll steps its settle animation. The container's bounds from the first layout pass are
 * kept in containerBounds. An optional DragListener, set through setDragListener, is stored where
 * the callback can report drag start and drag ratio.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.belvoro.player.R;

public class MovieItemFlingView
        extends FrameLayout
        {


    View container;

    /**
     * Original left, top, right and bottom of container, recorded once in onLayout so that layouts
     * during a drag do not overwrite them.
     */
    int[] containerBounds = new int[4];

    ViewDragHelper dragHelper;

    private boolean boundsSaved = false;

    DragListener dragListener;

    public MovieItemFlingView(Context context) {
        this(context, null);
    }

    public MovieItemFlingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovieItemFlingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private void initDragHelper() {
        // A sensitivity of 2f halves the helper's touch slop, so a drag starts after a shorter
        // move than with 1f.
        dragHelper = ViewDragHelper.create(this, 2f, new FlingDragCallback(this));
    }

    @Override
    public void computeScroll() {
        // While a settle is running, each invalidate leads to another computeScroll call, until
        // continueSettling reports it has finished.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        container = findViewById(R.id.container);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view, so the helper sees
        // every event after the down.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!boundsSaved) {
            containerBounds[0] = container.getLeft();
            containerBounds[1] = container.getTop();
            containerBounds[2] = container.getRight();
            containerBounds[3] = container.getBottom();

            boundsSaved = true;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * A listener to monitor current drag status.
     */
    public interface DragListener {

        /**
         * Called when the view slide on some drag ratio.
         * @param ratio the slide ratio
         */
        void onDragged(
                float ratio);

        void onDragStart();
    }

}

/*
 * Frame layout that holds a content view between a left and a right view, each found by id after
 * inflation and each optional. One shared offset shifts all three together in onLayout. The left
 * view sits just past the left edge and the right view just past the right edge, so a positive
 * offset reveals the left view and a negative one the right. Touches go to a ViewDragHelper and a
 * gesture detector, both built in the constructor with callbacks that receive this layout.
 * setDragEnabled(false) falls back to plain FrameLayout touch handling.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.customview.widget.ViewDragHelper;

import com.belvoro.player.R;

/**
 * desc:  左右封装 -> 确保滑动是主动滑动
 */
public class InsightNavLayout extends FrameLayout {
    View contentView;
    private View leftView;
    private View rightView;
    ViewDragHelper dragHelper;
    private GestureDetectorCompat gestureDetector;
    /**
     * Horizontal shift in pixels applied to every child in onLayout. At 0 only the content view is
     * in place, and resetOffset returns it to 0.
     */
    int offset = 0;
    /**
     * Measured widths of the side views, recorded on each layout pass. They stay 0 before the
     * first layout or when that side view is absent.
     */
    int leftWidth;
    int rightWidth;
    private boolean dragEnabled = true;

    DragListener dragListener;

    public InsightNavLayout(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public void computeScroll() {
        // 确保view的位置平滑的改变
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any of the three ids may be absent from the inflated children, so measure and layout
        // null-check each one.
        contentView = findViewById(R.id.content_view);
        leftView = findViewById(R.id.left_view);
        rightView = findViewById(R.id.right_view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!dragEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // The && short-circuits, so the gesture detector sees an event only after the drag helper
        // has agreed to intercept it. Both must say yes for this layout to take the touch stream.
        return dragHelper.shouldInterceptTouchEvent(event) && gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (contentView != null) {
            final int width = contentView.getMeasuredWidthAndState();
            final int height = contentView.getMeasuredHeightAndState();
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            final int left = getPaddingLeft();
            final int top = getPaddingTop() + params.topMargin;
            // Only the top margin is applied; the left margin is ignored. With padding 0, offset
            // 120 and width 1080, the content spans 120 to 1200.
            contentView.layout(left + offset, top, left + offset + width, top + height);
        }
        if (leftView != null) {
            final int width = leftView.getMeasuredWidthAndState();
            final int height = leftView.getMeasuredHeightAndState();
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) leftView.getLayoutParams();
            final int top = getPaddingTop() + params.topMargin;
            // The left view's right edge sits at offset. With a width of 200 it spans -200..0 at
            // offset 0, which is hidden, and 0..200 at offset 200, which is fully shown.
            leftView.layout(-width + offset, top, 0 + offset, top + height);
            leftWidth = width;
        }
        if (rightView != null) {
            final int width = rightView.getMeasuredWidthAndState();
            final int height = rightView.getMeasuredHeightAndState();
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rightView.getLayoutParams();
            final int top = getPaddingTop() + params.topMargin;
            final int parentWidth = getMeasuredWidthAndState();
            // Mirror of the left side: the view starts at the parent's width plus offset. An
            // offset of minus its width brings it fully into view.
            rightView.layout(parentWidth + offset, top, parentWidth + width + offset, top + height);
            rightWidth = width;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        if (contentView != null) {
            // The content view's measured height becomes the exact height forced on both side
            // views below.
            measureChildWithMargins(contentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            height = contentView.getMeasuredHeight();
        }

        if (leftView != null) {
            // Without a content height, the side view reuses its height from the previous measure
            // pass, which is 0 the first time.
            final int childHeight = height == 0 ? leftView.getMeasuredHeightAndState() : height;

            // A side view may be as wide as the parent allows, but its height is forced with
            // EXACTLY.
            final int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
            final int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight,
                    MeasureSpec.EXACTLY);
            leftView.measure(childWidthSpec, childHeightSpec);
        }

        if (rightView != null) {
            final int childHeight = height == 0 ? rightView.getMeasuredHeightAndState() : height;

            final int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
            final int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight,
                    MeasureSpec.EXACTLY);
            rightView.measure(childWidthSpec, childHeightSpec);
        }
        // Only a positive content height replaces the size FrameLayout already set in
        // super.onMeasure.
        if(height > 0)
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled) {
            return super.onTouchEvent(event);
        }
        // Every event goes to the helper and is consumed, so later MOVE and UP events keep
        // reaching this view.
        dragHelper.processTouchEvent(event);
        return true;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public InsightNavLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initDragHelper() {
        // Sensitivity 1.0f keeps the helper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f,
                new DragCallback(this));
        gestureDetector = new GestureDetectorCompat(getContext(),
                new GestureListener(this));
    }

    public InsightNavLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors chain here, so the helper and detector exist before any touch
        // or computeScroll call.
        initDragHelper();
    }

    /**
     * Child positions in this class come from onLayout, so requestLayout is what moves all three
     * back to the zero position.
     */
    public void resetOffset() {
        offset = 0;
        requestLayout();
    }

    /**
     * Checked on each touch event; a drag already in progress is not cancelled here.
     */
    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    /**
     * Held in dragListener, which stays null until setDragListener is called.
     */
    public interface DragListener {
        void onDragStart();

        void onDragEnd();
    }
}

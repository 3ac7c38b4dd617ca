/*
 * A RelativeLayout that lets the user drag its RecyclerView sideways through a ViewDragHelper
 * driven by HorizontalDragCallback, while vertical gestures stay available to the parent. On each
 * move, dispatchTouchEvent compares the horizontal and vertical distance to decide whether the
 * parent may intercept. The helper then decides interception and processes the touches, and
 * computeScroll steps its settle animation. The first layout pass records the original bounds of
 * the list and the name text. adjustNameWidth and adjustRecyclerMargin use those bounds with
 * minMargin to shrink the name and set the list's margin as the list moves.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.DensityUtils;

public class MovieHomeListHorizontalLayout
        extends RelativeLayout {


    private final int maxOffset = 100;
    private float lastX, lastY;
    /**
     * Left, top, right and bottom of recyclerView from the first layout pass, left package-visible
     * alongside dragHelper and recyclerView.
     */
    int[] recyclerBounds = new int[4];
    private int[] nameBounds = new int[4];
    /**
     * Set after the first onLayout, so later layouts, including those during a drag, never
     * overwrite the original bounds.
     */
    private boolean boundsSaved = false;

    ViewDragHelper dragHelper;

    private ImageView bgImage;
    private TextView nameText;
    RecyclerView recyclerView;

    float scale = 1f;

    /**
     * Smallest gap in pixels kept between the name text and the list: 10dp converted through
     * DensityUtils.
     */
    final int minMargin;

    public MovieHomeListHorizontalLayout(Context context) {
        this(context, null);
    }

    public MovieHomeListHorizontalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovieHomeListHorizontalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minMargin = DensityUtils.dpToPx(App.getInstance(), 10f);
        initDragHelper();
    }

    private void initDragHelper() {
        // A sensitivity of 1f leaves ViewDragHelper's touch slop at its default size.
        dragHelper = ViewDragHelper.create(this, 1f, new HorizontalDragCallback(this));
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) returns true while a settle is still running. The invalidate
        // leads to another draw, which calls computeScroll again until the settle ends.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bgImage = findViewById(R.id.img_bg);
        nameText = findViewById(R.id.txt_name);
        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consumes the event, so this layout keeps receiving the rest of the gesture for
        // the helper.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Raw screen coordinates keep the deltas unaffected by this view's own movement during a
        // drag.
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On down the parent is barred from intercepting, so every gesture starts here
                // until a move says otherwise.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) Math.abs(x - lastX);
                int deltaY = (int) Math.abs(y - lastY);

                // Ties count as horizontal. A move of 5px across and 5px down keeps the parent
                // blocked, while 4px across and 6px down releases it for vertical scrolling.
                if (deltaX < deltaY) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                lastX = x;
                lastY = y;

                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!boundsSaved) {
            recyclerBounds[0] = recyclerView.getLeft();
            recyclerBounds[1] = recyclerView.getTop();
            recyclerBounds[2] = recyclerView.getRight();
            recyclerBounds[3] = recyclerView.getBottom();

            nameBounds[0] = nameText.getLeft();
            nameBounds[1] = nameText.getTop();
            nameBounds[2] = nameText.getRight();
            nameBounds[3] = nameText.getBottom();

            boundsSaved = true;
        }

    }

    final void adjustNameWidth(float dragRatio) {
        LayoutParams nameLayout = (LayoutParams) nameText.getLayoutParams();
        // The gap is the list's current left minus the name's original right. While the gap
        // exceeds minMargin the name keeps its original width; otherwise the name is narrowed so
        // it ends minMargin before the list. Example: name spans 0 to 200, minMargin is 30 and the
        // list's left is 180, so the width is 180 - 30 - 0 = 150.
        if (recyclerView.getLeft() - nameBounds[2] > minMargin) {
            nameLayout.width = nameBounds[2] - nameBounds[0];
        } else {
            nameLayout.width = recyclerView.getLeft() - minMargin - nameBounds[0];
        }
    }

    final void adjustRecyclerMargin(float dragRatio) {
        LayoutParams recyclerLayout = (LayoutParams) recyclerView.getLayoutParams();
        // Uses the same gap: a list left of 300 against a name right of 200 gives a margin of 100.
        // Once the gap is at most minMargin, the margin stays at minMargin.
        if (recyclerView.getLeft() - nameBounds[2] > minMargin) {
            recyclerLayout.leftMargin = recyclerView.getLeft() - nameBounds[2];
        } else {
            recyclerLayout.leftMargin = minMargin;
        }
    }
}

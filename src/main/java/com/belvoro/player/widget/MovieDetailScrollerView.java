/*
 * Lets the user drag a cover image vertically with ViewDragHelper, from its laid-out position up
 * to the top of this layout. Each move turns the cover's top into a progress value, 1 at the start
 * and 0 at the top. That value shifts both images through layout margins and widens two panels
 * toward 280dp, showing their children near the top, before the OnDragListener is told. Starting
 * bounds are captured once on the first layout, so onFinishInflate must have found the children
 * before any drag. A release that settles at the top arms a pending dismiss, a later release above
 * the top fires onDismiss, and resetLayout undoes the move.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

public class MovieDetailScrollerView extends RelativeLayout {

    /**
     * Receives every drag progress value and a dismiss signal posted after a second release above
     * the top.
     */
    public static interface OnDragListener {
        void onDragProgress(float progress);

        void onDismiss();
    }

    private ViewDragHelper dragHelper;
    /**
     * Cover's top at first layout, so progress = top / dragRange is 1 at the start and 0 at the
     * top of this layout.
     */
    private int dragRange;
    private ImageView coverImage,playImage;
    private RelativeLayout  middleLayout;
    private LinearLayout  bottomLayout;
    private int middleWidth,bottomWidth;
    private OnDragListener dragListener;

    /**
     * Each array holds left, top, right, bottom of one child as first laid out; margin changes are
     * measured from these.
     */
    private int[] coverBounds = new int[4],playBounds = new int[4],middleBounds = new int[4],bottomBounds = new int[4];
    /**
     * Stops onLayout from recapturing bounds once drags have moved the children.
     */
    private boolean initialized = false;
    private float progress = 1;
    /**
     * Set when a release settles the cover at the top; only then can a release above the top
     * dismiss.
     */
    private boolean dismissPending = false;

    public MovieDetailScrollerView(Context context) {
        this(context, null);
    }

    public MovieDetailScrollerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovieDetailScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private void initDragHelper() {
        // Only coverImage can be captured.
        dragHelper = ViewDragHelper.create(this, 1, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child,int pointerId) {
                return child == coverImage;
            }


            @Override
            public int clampViewPositionHorizontal(View child,int left,int dx) {
                // Returning the current left keeps the cover from moving sideways.
                return child.getLeft();
            }

            @Override
            public int clampViewPositionVertical(View child,int top,int dy) {
                // Allows 100 px of overshoot past either end, e.g. with dragRange 400 top runs
                // from -100 to 500, so progress runs from -0.25 to 1.25.
                if (top < -100) {
                    top = -100;
                } else if (top > dragRange + 100) {
                    top = dragRange + 100;
                }

                return top;
            }


            @Override
            public void onViewReleased(View releasedChild,float xvel,float yvel) {
                float top = releasedChild.getTop();
                float progress = top * 1.0f / dragRange;
                // Returns to the start when moving down or still and more than half way, e.g. top
                // 300 of 400 gives 0.75 and settles at 400; otherwise settles at top 0, animated
                // by computeScroll.
                dragHelper.settleCapturedViewAt(releasedChild.getLeft(), yvel >= 0 && progress > 0.5f ? dragRange : 0);
                MovieDetailScrollerView.this.invalidate();

                //已拖出上方且等待dismiss，延时通知
                if(progress<0&&dismissPending){
                    // dismissPending still holds the previous release's value here, so the first
                    // release above the top only arms it and a second one dismisses.
                    releasedChild.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dragListener != null) {
                                dragListener.onDismiss();
                            }
                        }
                    },200 );
                }

                //回到初始位置时取消dismiss，否则等待dismiss
                if(yvel >= 0 && progress > 0.5f){
                    dismissPending = false;
                }else{
                    dismissPending = true;
                }
            }

            @Override
            public void onViewPositionChanged(View changedView,int left,int top,int dx,int dy) {
                // Because coverBounds[1] equals dragRange, the cover's new topMargin equals the
                // dragged top, e.g. top 250 with dragRange 400 gives offset 150 and margin 250, so
                // the requested layout keeps the cover where the helper put it.
                progress = top * 1.0f / dragRange;
                applyCoverProgress(progress);
                applyPlayProgress(progress);
                applyMiddleProgress(progress);
                applyBottomProgress(progress);

                if (dragListener != null) {
                    dragListener.onDragProgress(progress);
                }
                requestLayout();
            }

            // Non-zero ranges let ViewDragHelper start drags over children that consume touches
            // and scale its settle duration.
            @Override
            public int getViewHorizontalDragRange(View child) {
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here so the helper sees it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle started in onViewReleased each frame; invalidate schedules the next
        // frame until it ends.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups must run before the first onLayout, which reads all four views.
        middleLayout = (RelativeLayout) findViewById(R.id.layout_middle);
        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        coverImage = (ImageView) findViewById(R.id.img_cover);
        playImage = (ImageView) findViewById(R.id.img_play);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!initialized) {
            // Captured only once; later layouts see the dragged positions.
            dragRange = coverImage.getTop();
            middleWidth = middleLayout.getWidth();
            bottomWidth = bottomLayout.getWidth();

            coverBounds[0] = coverImage.getLeft();
            coverBounds[1] = coverImage.getTop();
            coverBounds[2] = coverImage.getRight();
            coverBounds[3] = coverImage.getBottom();

            playBounds[0] = playImage.getLeft();
            playBounds[1] = playImage.getTop();
            playBounds[2] = playImage.getRight();
            playBounds[3] = playImage.getBottom();

            middleBounds[0] = middleLayout.getLeft();
            middleBounds[1] = middleLayout.getTop();
            middleBounds[2] = middleLayout.getRight();
            middleBounds[3] = middleLayout.getBottom();

            bottomBounds[0] = bottomLayout.getLeft();
            bottomBounds[1] = bottomLayout.getTop();
            bottomBounds[2] = bottomLayout.getRight();
            bottomBounds[3] = bottomLayout.getBottom();

            initialized = true;
        }
    }

    /**
     * @param progress 拖动进度，初始位置为1
     */
    private void applyCoverProgress(float progress) {
        // Raises the cover by the share of dragRange already travelled; progress 1 restores the
        // captured top.
        int offset = (int) (dragRange * (1 - progress));
        ((LayoutParams) coverImage.getLayoutParams()).topMargin = coverBounds[1] - offset;
    }

    /**
     * @param progress 拖动进度，初始位置为1
     */
    private void applyPlayProgress(float progress) {
        // Uses the cover's offset so both images move together.
        int offset = (int) (dragRange * (1 - progress));
        ((LayoutParams) playImage.getLayoutParams()).topMargin = playBounds[1] - offset;
    }

    /**
     * @param progress 拖动进度，初始位置为1
     */
    private void applyMiddleProgress(float progress) {
        // Half the extra width needed to reach 280dp, scaled by travel and added on both sides,
        // e.g. width 200 px, 280dp = 560 px, progress 0 gives offset 180 and width 560.
        float offset =(float)(DensityUtils.dpToPx(getContext(),280.0f)-middleWidth)*(1-progress)/2;
        LayoutParams  params = (LayoutParams) middleLayout.getLayoutParams();
        params.width=(int)offset+(middleBounds[2]+(int)offset-middleBounds[0]);
        params.height=middleBounds[3]-middleBounds[1];

        // Children show, and the panel is selected, only in the last fifth of travel toward the
        // top.
        if(progress<=0.2){
            middleLayout.setSelected(true);
            int childCount = middleLayout.getChildCount();
            for(int i=0;i<childCount;i++){
                middleLayout.getChildAt(i).setVisibility(VISIBLE);
            }
        }else{
            middleLayout.setSelected(false);
            int childCount = middleLayout.getChildCount();
            for(int i=0;i<childCount;i++){
                middleLayout.getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /**
     * @param progress 拖动进度，初始位置为1
     */
    private void applyBottomProgress(float progress) {
        float offset =(float)(DensityUtils.dpToPx(getContext(),280.0f)-bottomWidth)*(1-progress)/2;
        // Height grows by twice this, up to 30dp at progress 0, while width widens as for the
        // middle panel.
        float offset2 =(float)DensityUtils.dpToPx(getContext(),30.0f)*(1-progress)/2;
        LayoutParams  params = (LayoutParams) bottomLayout.getLayoutParams();
        params.width=(int)offset+(bottomBounds[2]+(int)offset-bottomBounds[0]);
        params.height=bottomBounds[3]+(int)offset2-bottomBounds[1]+(int)offset2;

        if(progress<=0.2){
            bottomLayout.setSelected(true);
            int childCount = bottomLayout.getChildCount();
            for(int i=0;i<childCount;i++){
                // A child carrying an Integer under this tag gets that value as its visibility
                // instead of VISIBLE.
                if(bottomLayout.getChildAt(i).getTag(R.id.adapter_position_tag)!=null){
                    bottomLayout.getChildAt(i).setVisibility((Integer)bottomLayout.getChildAt(i).getTag(R.id.adapter_position_tag));
                }else{
                    bottomLayout.getChildAt(i).setVisibility(VISIBLE);
                }
            }
        }else{
            bottomLayout.setSelected(false);
            int childCount = bottomLayout.getChildCount();
            for(int i=0;i<childCount;i++){
                bottomLayout.getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public void setDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void resetLayout(){
        // Only acts after the first layout and while the cover is parked at the top; rewrites
        // params for progress 1 and clears the pending dismiss.
        if(initialized&&dismissPending){
            applyCoverProgress(1);
            applyPlayProgress(1);
            applyMiddleProgress(1);
            applyBottomProgress(1);
            requestLayout();
            dismissPending = false;
        }
    }


}

/*
 * Gives a vertically scrolling CoordinatorLayout child an elastic overscroll: scroll the child
 * cannot use moves the whole view by a top-and-bottom offset, with resistance that grows as the
 * offset grows. Pre-scroll pulls a nonzero offset back toward zero before the child scrolls its
 * content. Flings taken over here run on a private OverScroller stepped each frame by
 * FlingRunnable. When scrolling stops, a ValueAnimator springs the offset back to 0. A new touch
 * scroll cancels the animator, the scroller and any pending step.
 */
package com.belvoro.player.widget.springbehavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.W;
import com.belvoro.player.widget.detailbehavior.helper.ViewOffsetBehavior;

public class SpringScrollingViewBehavior extends ViewOffsetBehavior<View> {
    /**
     * Spring-back time in ms for an offset equal to getMaxOffset; smaller offsets get a
     * proportionally shorter time.
     */
    private static final int SPRING_BACK_DURATION = 300;
    private static final int MIN_SPRING_BACK_DURATION = 150;
    private final Interpolator interpolator;
    /**
     * Created lazily by startSpringBack and reused; it is cancelled when a new touch scroll is
     * accepted.
     */
    private ValueAnimator springBackAnimator;
    /**
     * Created by the first fling onNestedPreFling takes over. While it runs, a touch stop starts
     * no spring-back, and non-touch scroll may keep moving the offset.
     */
    private OverScroller overScroller;
    private int flingThreshold;

    /**
     * Held so the pending frame step can be removed from the target's queue before a new fling or
     * touch.
     */
    private FlingRunnable flingRunnable;


    public SpringScrollingViewBehavior() {
        // Factor 0.8 gives a deceleration slightly gentler than the default factor of 1.
        interpolator = new DecelerateInterpolator(1f - 0.2f);
    }

    public SpringScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        interpolator = new DecelerateInterpolator(1f - 0.2f);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View child, @NonNull View directTargetChild, @NonNull View target,
                                       int axes, int type) {
        W.e("axes:" + axes, "type:" + type);
        // Only scrolls started by the child itself are accepted, so scrolling views nested inside
        // it never move the offset.
        if (child != target) {
            return false;
        }

        // 滚动事件反馈了滚动方向，ScrollView只支持垂直方向
        return (axes & View.SCROLL_AXIS_VERTICAL) == 0 ? false : true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull View child, @NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed, int type) {
        // Pull the current offset back toward zero before the target scrolls itself
        if (dy != 0) {
            // dy < 0 allows the range [offset, 0], which has room only when the offset is
            // negative. dy > 0 allows [0, offset]. Example: offset 50 and dy 20 give new offset 30
            // and consumed[1] 20, so the child scrolls nothing until the offset is 0. When the
            // offset is on the other side the range is inverted and nothing is consumed.
            int minOffset;
            int maxOffset;
            if (dy < 0) {
                minOffset = getTopAndBottomOffset();
                maxOffset = 0;
            } else {
                maxOffset = getTopAndBottomOffset();
                minOffset = 0;
            }
            // Equal bounds mean the offset is already 0.
            if (minOffset != maxOffset) {
                consumed[1] = consumeClampedDelta(dy, minOffset, maxOffset);
            }
        }
        W.d(child.getId() == target.getId(), "dy:" + dy, "type:" + type, "dyConsumed:" + consumed[1]);
    }


    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        W.f("type:" + type, "dyUnconsumed:" + dyUnconsumed);

        // Once the view itself is being displaced, ancestors must not intercept the gesture.
        if (dyUnconsumed != 0) {
            coordinatorLayout.requestDisallowInterceptTouchEvent(true);
        }
        if (dyUnconsumed < 0) {
            // A finger drag is resisted by convertDeltaToOffset and capped at height/5. Example:
            // height 1000, offset 0 and dyUnconsumed -30 give offset 30.
            if (type == ViewCompat.TYPE_TOUCH) {
                consumeViewDelta(child, dyUnconsumed, 0, getMaxOffset(child));
            } else {
                // A fling keeps displacing only while this behavior's scroller is running fast and
                // the offset is below height/6. Because the range starts at the current offset,
                // the offset can only grow. Otherwise the child's fling is stopped at the edge.
                if (overScroller != null
                        && !overScroller.isFinished()
                        && Math.abs(overScroller.getCurrVelocity()) >= Math.abs(getFlingThreshold(child))
                        && getTopAndBottomOffset() < getSpringLimit(child, -1)
                ) {
                    consumeViewDelta(child, dyUnconsumed, getTopAndBottomOffset(), getSpringLimit(child, -1));
                } else {
                    ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
                }
            }

        } else if (dyUnconsumed > 0) {
            if (type == ViewCompat.TYPE_TOUCH) {
                // Mirror of the drag case, down to minus a fifth of the height.
                consumeViewDelta(child, dyUnconsumed, getMinOffset(child), 0);
            } else {
                // Mirror of the fling case: the offset can only fall, and never below -height/6.
                if (overScroller != null
                        && !overScroller.isFinished()
                        && Math.abs(overScroller.getCurrVelocity()) >= Math.abs(getFlingThreshold(child))
                        && getTopAndBottomOffset() > getSpringLimit(child, 1)
                ) {
                    consumeViewDelta(child, dyUnconsumed, getSpringLimit(child, 1), getTopAndBottomOffset());
                } else {
                    ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
                }
            }
        }
    }


    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                   @NonNull View child, @NonNull View target, int type) {
        W.c("type:" + type, "offset:" + getTopAndBottomOffset());
        // A touch stop springs back only if no behavior fling is running; such a fling springs
        // back when FlingRunnable finishes. A non-touch stop springs back whenever the view is
        // displaced.
        if (type == ViewCompat.TYPE_TOUCH) {
            if (getTopAndBottomOffset() != 0) {
                if (overScroller == null || overScroller.isFinished()) {
                    startSpringBack(child);
                }
                W.c("mOverScroller isFinsish:" + (overScroller == null || overScroller.isFinished()));
            }
        } else {
            if (getTopAndBottomOffset() != 0) {
                startSpringBack(child);
            }
        }
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View child, @NonNull View directTargetChild, @NonNull View target,
                                       int axes, int type) {
        W.b("axes:" + axes, "type:" + type);
        // A new finger scroll takes over from any motion and continues from the current offset.
        if (type == ViewCompat.TYPE_TOUCH) {
            if (springBackAnimator != null) {
                springBackAnimator.cancel();
            }

            if (overScroller != null) {
                overScroller.forceFinished(true);
            }

            if (flingRunnable != null) {
                target.removeCallbacks(flingRunnable);
                flingRunnable = null;
            }
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                    @NonNull View target, float velocityX, float velocityY) {
        // Returning true keeps the fling from the child and drives the offset instead. The bounds
        // span 0 to the spring limit on the side the offset already sits: [-height/6, 0] when
        // negative, [0, height/6] otherwise.
        W.a("velocityY:" + velocityY);
        if (overScroller != null && !overScroller.isFinished()) {
            return false;
        }
        int offset = getTopAndBottomOffset();
        int minOffset = Integer.MIN_VALUE;
        int maxOffset = Integer.MAX_VALUE;
        W.a("offset:" + offset);
        if (offset < 0) {
            minOffset = getSpringLimit(target, 1);
            maxOffset = 0;
        } else if (offset >= 0) {
            minOffset = 0;
            maxOffset = getSpringLimit(target, -1);
        }
        W.a(minOffset, maxOffset);
        // Flings slower than getFlingThreshold are left to the child.
        if (Math.abs(velocityY) < Math.abs(getFlingThreshold(child))) {
            return false;
        }
        // At rest, a child that can still scroll that way flings its own content.
        if (offset == 0 && target.canScrollVertically(velocityY > 0 ? 1 : -1)) {
            return false;
        }
        // A fling toward a side whose spring limit the offset has already reached cannot move
        // further, so it is not taken.
        if (velocityY < 0) {
            if (offset >= getSpringLimit(target, -1)) {
                return false;
            }
        } else if (velocityY > 0) {
            if (offset <= getSpringLimit(target, 1)) {
                return false;
            }
        }

        // Only one FlingRunnable may tick at a time.
        if (flingRunnable != null) {
            target.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (overScroller == null) {
            overScroller = new OverScroller(coordinatorLayout.getContext());
        }

        // The velocity is negated because positive velocityY lowers the offset. Example: height
        // 600, offset -40 and velocityY 5000 start at -40 with velocity -5000 and bounds [-100,
        // 0].
        overScroller.fling(
                0, offset,
                0, -Math.round(velocityY),
                0, 0,
                minOffset,
                maxOffset
        );

        // If the fling ends at once, the child's non-touch scroll is stopped; either way the fling
        // counts as consumed.
        if (overScroller.computeScrollOffset()) {

            flingRunnable = new FlingRunnable(coordinatorLayout, target);
            //目标view 滚动
            ViewCompat.postOnAnimation(target, flingRunnable);
        } else {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
        return true;
    }

    /**
     * The delta is divided by the current resistance, so the same finger move shifts the offset
     * less as the displacement grows.
     */
    private int consumeViewDelta(View child, int dy, int minOffset, int maxOffset) {
        return applyClampedOffset(getTopAndBottomOffset() - convertDeltaToOffset(child, dy), minOffset, maxOffset);
    }

    /**
     * The raw delta is applied one to one, so pulling back is not resisted.
     */
    private int consumeClampedDelta(int dy, int minOffset, int maxOffset) {
        return applyClampedOffset(getTopAndBottomOffset() - dy, minOffset, maxOffset);
    }

    /**
     * Moves the offset only if it already lies in [minOffset, maxOffset]. Returns current minus
     * new offset, in the scroll delta's sign, or 0. Example: current 50, target 30 and range [0,
     * 50] set 30 and return 20.
     */
    private int applyClampedOffset(int offset, int minOffset, int maxOffset) {
        int curOffset = getTopAndBottomOffset();
        if (curOffset >= minOffset && curOffset <= maxOffset) {
            final int newOffset = MathUtils.clamp(offset, minOffset, maxOffset);
            if (curOffset != newOffset) {
                setTopAndBottomOffset(newOffset);
                return curOffset - newOffset;
            }
        }
        return 0;
    }

    public int getMaxOffset(View child) {
        // A fifth of the height, by integer division: 1000 px gives 200.
        return child.getHeight() / 5;
    }

    public int getMinOffset(View child) {
        return -getMaxOffset(child);
    }

    public int getFlingThreshold(View child) {
        // Computed on the first call as 15 times the scaled minimum fling velocity, then cached.
        if (flingThreshold <= 0) {
            flingThreshold = ViewConfiguration.get(child.getContext())
                    .getScaledMinimumFlingVelocity() * 15;
        }
        return flingThreshold;
    }

    public int getSpringLimit(View child, int direction) {
        // A sixth of the height: height 600 gives 100 for a negative direction and -100 otherwise.
        return direction < 0 ? child.getHeight() / 6 : -(child.getHeight() / 6);
    }

    public float getScaleFactor(View child) {
        // Resistance rises linearly from 1 at rest to 1.8 at the height/5 drag cap.
        return 1f + 4f * (Math.abs(getTopAndBottomOffset()) * 1f / (child.getHeight()));
    }

    private int convertDeltaToOffset(View child, int dy) {
        float scaleFactor = getScaleFactor(child);
        if (scaleFactor == 0f) {
            scaleFactor = 1f;
        }
        // Example: dy 30 at factor 1.8 gives 16.67, rounded to 17.
        return Math.round(dy * 1f / scaleFactor);
    }

    /**
     * Duration is proportional to the displacement. Example: max offset 200 and offset 100 give
     * 150 ms; offset 20 gives 30 ms, which is raised to 150 ms.
     */
    public void startSpringBack(View child) {
        int offset = getTopAndBottomOffset();

        if (offset == 0) {
            return;
        }

        if (springBackAnimator == null) {
            springBackAnimator = ValueAnimator.ofInt();
            springBackAnimator.addUpdateListener(new SpringAnimatorUpdateListener(this));
        }
        W.c("mSpringBackAnimator:" + springBackAnimator.isStarted());
        // A spring-back already running keeps its start value and duration.
        if (springBackAnimator.isStarted()) {
            return;
        }

        int duration = (int) (1f * Math.abs(offset) / getMaxOffset(child) * SPRING_BACK_DURATION);
        springBackAnimator.setDuration(Math.max(duration, MIN_SPRING_BACK_DURATION));
        springBackAnimator.setInterpolator(interpolator);
        springBackAnimator.setIntValues(offset, 0);
        springBackAnimator.start();
    }


    /**
     * One fling frame: while the scroller moves, its Y is applied within [-height/6, height/6] and
     * the step reposts itself. Once the scroller is done, a touch stop is reported, which finds
     * the scroller finished and springs back.
     */
    private class FlingRunnable implements Runnable {
        private final CoordinatorLayout layout;
        private final View target;

        public FlingRunnable(CoordinatorLayout layout, View target) {
            this.layout = layout;
            this.target = target;
        }

        @Override
        public void run() {
            if (target != null && overScroller != null) {
                boolean isScrollFinished = overScroller.computeScrollOffset();
                W.a(isScrollFinished);
                if (isScrollFinished) {
                    W.a(overScroller.getCurrY());
                    applyClampedOffset(overScroller.getCurrY(), getSpringLimit(target, 1), getSpringLimit(target, -1));
                    ViewCompat.postOnAnimation(target, this);
                } else {
                    onStopNestedScroll(layout, target, target, ViewCompat.TYPE_TOUCH);
                }
            }
        }
    }
}

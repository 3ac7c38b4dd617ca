/*
 * CoordinatorLayout behavior that collapses a header by moving it up as nested content scrolls up,
 * and expands it again when content already at its top is pulled down. The header's translationY,
 * between minus its height and 0, holds all the state, and every change goes through
 * setTranslation, which moves each scrolling sibling so that its top follows the header's visible
 * bottom. onLayoutChild records the parent and the header, and until it has run the public methods
 * have no effect on any view.
 */
package com.belvoro.player.widget.detailbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;

/**
 * 详情页头部(播放器)的行为: 内容上滑时头部跟着收起, 滑到顶再下拉时展开; 锁定时不收起。
 * 可滚动的兄弟View(内容)跟着头部露出的底边平移。
 */
public class DetailHeaderBehavior extends CoordinatorLayout.Behavior<View> {
    private View header;
    private CoordinatorLayout parent;
    private boolean locked = false;

    public DetailHeaderBehavior() {
    }

    public DetailHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        this.parent = parent;
        this.header = child;
        // The header is laid out normally, then the siblings are offset again, since a new layout
        // can change the header's bottom or their tops.
        parent.onLayoutChild(child, layoutDirection);
        offsetSiblings();
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // 上滑先收起头部
        if (dy > 0 && !locked && !isCollapsed()) {
            // Example: with header height 600 and translation -100, dy 50 gives -150 and consumes
            // 50; dy 700 is clamped at -600 and consumes 500, leaving the rest to the content.
            float translation = Math.max(-child.getHeight(), child.getTranslationY() - dy);
            consumed[1] = (int) (child.getTranslationY() - translation);
            setTranslation(translation);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        // 内容已到顶, 继续下拉则展开头部
        if (dyUnconsumed < 0 && child.getTranslationY() < 0) {
            // Example: dyUnconsumed -80 with translation -50 clamps at 0 and adds -50; += keeps
            // whatever consumed already holds.
            float translation = Math.min(0, child.getTranslationY() - dyUnconsumed);
            consumed[1] += (int) (child.getTranslationY() - translation);
            setTranslation(translation);
        }
    }

    public boolean isCollapsed() {
        // A header of zero height never counts as collapsed, so before measuring it still takes
        // the pre-scroll path.
        return header != null && header.getHeight() > 0 && header.getTranslationY() <= -header.getHeight();
    }

    public void setExpanded(boolean expanded) {
        if (header == null) {
            return;
        }
        setTranslation(expanded ? 0 : -header.getHeight());
    }

    /**
     * 锁定后头部不再随内容收起, 例如正在播放时
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        // Locking also expands the header at once, while unlocking leaves the translation as it
        // is.
        if (locked) {
            setExpanded(true);
        }
    }

    private void setTranslation(float translation) {
        header.setTranslationY(translation);
        offsetSiblings();
    }

    private void offsetSiblings() {
        if (parent == null || header == null) {
            return;
        }
        // Example: a bottom of 600 translated by -150 gives 450, so a sibling with top 600 gets
        // translation -150.
        float bottom = header.getBottom() + header.getTranslationY();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            // 内容被加载框(LoadManager)包住时, 平移外层的框
            View content = sibling instanceof ViewGroup && ((ViewGroup) sibling).getChildCount() > 0
                    ? ((ViewGroup) sibling).getChildAt(0) : null;
            if (sibling instanceof NestedScrollingChild || content instanceof NestedScrollingChild) {
                sibling.setTranslationY(bottom - sibling.getTop());
            }
        }
    }
}

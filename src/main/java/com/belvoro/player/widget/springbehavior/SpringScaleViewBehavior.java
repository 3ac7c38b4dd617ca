/*
 * Scales a CoordinatorLayout child up as a sibling that uses SpringScrollingViewBehavior moves its
 * top away from 0. The scaling grows from the child's top-center.
 */
package com.belvoro.player.widget.springbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SpringScaleViewBehavior extends CoordinatorLayout.Behavior<View> {

    public SpringScaleViewBehavior() {
    }

    public SpringScaleViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Siblings are expected to carry CoordinatorLayout.LayoutParams, and any sibling whose
        // behavior is a SpringScrollingViewBehavior counts as a dependency.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
        if (params.getBehavior() instanceof SpringScrollingViewBehavior) {
            return true;
        }
        return false;
    }


    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child,
                                 int layoutDirection) {
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child,
                                          @NonNull View dependency) {
        // The factor is |top| / 2 / (height / 2), with the height halved by integer division.
        // Example: top 200 and height 1000 give 100 / 500 = 0.2, so the scale is 1.2 on both axes.
        // The method returns false because the child's position is left unchanged.
        float factor = Math.abs(dependency.getTop()) / 2f / (dependency.getHeight() / 2);
        float scaleX = 1f + factor;
        float scaleY = 1f + factor;

        child.setPivotX(child.getWidth() / 2);
        child.setPivotY(0);

        child.setScaleX(scaleX);
        child.setScaleY(scaleY);
        return false;
    }
}

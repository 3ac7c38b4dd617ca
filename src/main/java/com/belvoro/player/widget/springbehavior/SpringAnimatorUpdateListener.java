/*
 * Sends each frame of the spring-back ValueAnimator to the behavior's top-and-bottom offset; the
 * animator runs int values from the current offset to 0.
 */
package com.belvoro.player.widget.springbehavior;

import android.animation.ValueAnimator;

class SpringAnimatorUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {

    final SpringScrollingViewBehavior behavior;

    SpringAnimatorUpdateListener(SpringScrollingViewBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int offset = (int) animation.getAnimatedValue();
        behavior.setTopAndBottomOffset(offset);
    }
}

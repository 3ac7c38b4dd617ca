/*
 * Keeps a card's shadow visibility in step with its fade animation in InsightAdapter.
 */
package com.belvoro.player.adapter.home2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class InsightShadowAnimatorListener extends AnimatorListenerAdapter {
    final InsightAdapter adapter;
    final View view;
    final int position;

    InsightShadowAnimatorListener(InsightAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The check runs at the end of the fade, not the start. If the selection moved away during
        // the fade, the shadow stays visible; only the shadow of the currently selected card is
        // hidden.
        if (adapter.selectedPosition == position) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * On tap, dismisses the guide overlay: it stops the overlay's animation, closes the GuideView and
 * records a flag in preferences.
 */
package com.belvoro.player.activity.moviedetail;

import android.animation.ObjectAnimator;
import android.view.View;

import com.belvoro.player.utils.Preferences;
import com.belvoro.player.widget.GuideView;

class GuideDismissClickListener implements View.OnClickListener {

    GuideDismissClickListener(MultipleMovieDetailActivity activity, ObjectAnimator animator, GuideView guideView) {
        this.activity = activity;
        this.animator = animator;
        this.guideView = guideView;
    }

    final MultipleMovieDetailActivity activity;
    final ObjectAnimator animator;

    final GuideView guideView;

    @Override
    public void onClick(View view) {
        // Cancelling first stops the animator from running on after the guide is dismissed.
        animator.cancel();
        guideView.dismiss();
        // Stores true under the MultipleMovieDetailActivity_v2 key in the spGuideView preferences,
        // so other code can check that this guide was dismissed.
        new Preferences().openDefaultPrefs("spGuideView").putBoolean("MultipleMovieDetailActivity_v2", true);
    }
}
